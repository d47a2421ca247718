/*
 * Room entity for the openAd table, holding the ad settings for one id.
 */
package com.sollano.common.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "openAd")
public class OpenAdEntity {
    @PrimaryKey
    @ColumnInfo(defaultValue = "0")
    public int id = 0;
    @ColumnInfo(defaultValue = "0")
    public int advertiser = 0;  //广告商
    public String ad_position;  //广告位
    /**
     * The default applies only to SQL inserts that leave this column out; a new Java object starts
     * at 0 unless it is set.
     */
    @ColumnInfo(defaultValue = "4")
    public int ad_duration;     //广告停留时间
    @ColumnInfo(defaultValue = "5")
    public int timeout;         //广告超时
}
