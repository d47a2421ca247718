/*
 * Room entity for a downloaded album keyed by videoId; its @Ignore fields hold totals and
 * selection state that are never stored.
 */
package com.sollano.common.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class AlbumDownloadEntity {
    @PrimaryKey
    public int videoId;
    public long downloadId;
    public String title;
    public String image;

    @Ignore   public long totalLength;
    @Ignore   public int episodeCount;
    @Ignore   public boolean isSelected;   // 被选中

}
