/*
 * Deprecated Room entity for playHistory: one row per videoId with episode, source index and
 * playback progress.
 */
package com.sollano.common.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * ================================================
 * 播放历史记录 已废弃
 * ================================================
 */
@Entity(tableName = "playHistory")
@Deprecated
public class PlayHistory {

    @PrimaryKey
    public int videoId;
    public int episode;
    public int sourceIndex;
    public long progress;
}
