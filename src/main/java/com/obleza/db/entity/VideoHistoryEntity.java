/*
 * Room table of watch history with one row per video id, recording episode count, source, artwork,
 * title, current episode, last play time and whether it awaits cloud upload; three @Ignore fields
 * stay in memory only.
 */
package com.obleza.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class VideoHistoryEntity {

    @PrimaryKey
    public long videoId;  //视频id
    public int episodes;		//总集数
    public String sourcePlatform; //播放的视频来源
    public String albumImg;	//视频图片
    public String albumTitle; //视频标题
    public long progress;		//观影进度（当前播放集数）
    public int isNeedUpload; //是否需要上传云端（0或者1，0不需要，1需要上传云端）
    public long playTimestamp; //播放时间戳


    //不包含在表结构中
    @Ignore
    public String watchTime;
    @Ignore
    public int id;  //视频编号
    @Ignore
    public boolean isSelect;

}
