/*
 * Plain model of one movie's detail: display text, pictures, ad settings, play sources with
 * episodes, and rules for inserted ads. It is not a Room entity itself. PlayInConverters is named
 * for this class and EpisodesConverters for the nested play-source class.
 */
package com.obleza.db.bean

import androidx.room.TypeConverters
import com.obleza.db.converter.EpisodesConverters
import com.obleza.db.converter.PlayInConverters
import com.obleza.db.entity.AdRule

/**
 * 影片数据表
 */
@TypeConverters(PlayInConverters::class)
class VideoDetailModel {
    var movieId: Long = 0 // 影片ID
    var pic_h: String? = null
    var pic_v: String? = null

    var adType: Int = 0  //广告类型

    var advertisesBean: AdInfoEntity? = null
    var update_progress: String? = null

    var name: String? = null
    var description: String? = null
    var category: String? = null
    var score: String? = null
    var actor: String? = null
    var subclass: String? = null
    var director: String? = null
    var attributes: String? = null
    var year: String? = null
    var subtitle: String? = null
    var share_links: String? = null
    /**
     * Nullable, so a missing trial count stays distinct from a count of 0.
     */
    var lockEps: Int? = null // 试播数
    /**
     * Held as text, not as a number.
     */
    var eps: String? = null  // 总集数

    var limit_id: ArrayList<Long>? = null

    var playInfo: ArrayList<PlayInfoResponse>? = null


    var countDown: Long = 0 // 影视内链：影片剧集需特殊处理，未开播与已开播，不一致剧集总数：+1
    var updatePlanStr: String? = null
    var version: Long = 0
    /**
     * Defaults to 3, while the other numeric fields start at 0 or null.
     */
    var limit_type: Int = 3
    var jumpUrl: String? = null

    var insertAdRule: ArrayList<AdRule>? = null


    /**
     * One play source; its episodes list is handled by EpisodesConverters.
     */
    @TypeConverters(EpisodesConverters::class)
    class PlayInfoResponse {
        var down: String? = null
        var url: String? = null
        var icon: String? = null
        var source_id: String? = null

        var episodes: ArrayList<EpisodesResponse>? = null
    }
}
