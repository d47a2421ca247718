/*
 * Room data access for EpisodeDownloadEntity rows. It reads and deletes single rows by downloadId
 * or url, and it lists rows by videoId ordered by episodeIndex. Those lists can be narrowed by
 * isM3u8Source or sourceWebUrl.
 */
package com.sollano.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sollano.common.db.entity.EpisodeDownloadEntity

@Dao
interface EpisodeDao {

    /**
     * REPLACE deletes any existing row that conflicts on a key or unique constraint and then
     * writes this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(episode: EpisodeDownloadEntity)

    /**
     * Matches the row by the entity's primary key; nothing happens if no row matches.
     */
    @Delete
    fun delete(episode: EpisodeDownloadEntity)

    /**
     * Overwrites every column of the row whose primary key matches the entity.
     */
    @Update
    fun update(episode: EpisodeDownloadEntity)

    /**
     * Changes only totalLength on rows with the given downloadId; no rows change if none match.
     */
    @Query("update episodedownloadentity set totalLength=:totalLength where downloadId=:downloadId")
    fun updateM3u8Length(downloadId: Long, totalLength: Long)

    /**
     * Removes every row whose url equals the argument, however many there are.
     */
    @Query("DELETE FROM episodedownloadentity WHERE url= :downloadUrl")
    fun deleteByUrl(downloadUrl: String)

    /**
     * Deletes by downloadId value, unlike delete(entity), which matches by the entity's primary
     * key.
     */
    @Query("DELETE FROM episodedownloadentity WHERE downloadId= :downloadId")
    fun delete(downloadId: Long)

    /**
     * Nullable single-row queries return null when nothing matches, and they return the first row
     * when several match. isM3u8Source is passed as an Int because migration 1→2 added it as an
     * INTEGER column.
     */
    @Query("SELECT * FROM episodedownloadentity WHERE downloadId = :downloadId")
    fun queryEpisode(downloadId: Long): EpisodeDownloadEntity?

    @Query("SELECT * FROM episodedownloadentity WHERE url = :downloadUrl")
    fun queryByDownloadUrl(downloadUrl: String): EpisodeDownloadEntity?

    @Query("SELECT * FROM episodedownloadentity")
    fun queryEpisodes(): List<EpisodeDownloadEntity>?

    @Query("SELECT * FROM episodedownloadentity WHERE videoId = :videoId ORDER BY episodeIndex")
    fun queryEpisodesAll(videoId: Int): List<EpisodeDownloadEntity>?

    @Query("SELECT * FROM episodedownloadentity WHERE videoId = :videoId AND episodeIndex= :episode AND isM3u8Source= :isM3u8Source")
    fun queryEpisodeMP4(videoId: Int, episode: Int, isM3u8Source: Int): EpisodeDownloadEntity?

    @Query("SELECT * FROM episodedownloadentity WHERE videoId = :videoId AND episodeIndex= :episode AND sourceWebUrl =:sourceWebUrl")
    fun queryEpisodeM3u8(sourceWebUrl: String, videoId: Int, episode: Int): EpisodeDownloadEntity?

    @Query("SELECT * FROM episodedownloadentity WHERE sourceWebUrl = :sourceWebUrl AND videoId = :videoId ORDER BY episodeIndex")
    fun queryEpisodesM3u8(sourceWebUrl: String, videoId: Int): List<EpisodeDownloadEntity>?

    @Query("SELECT * FROM episodedownloadentity WHERE videoId = :videoId AND isM3u8Source = :isM3u8Source ORDER BY episodeIndex")
    fun queryEpisodes(videoId: Int, isM3u8Source: Int): List<EpisodeDownloadEntity>?

}
