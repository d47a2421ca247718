/*
 * Picks a rewarded-ad config from the local database and formats second counts as mm:ss.
 */
package com.sollano.me.widget

import com.sollano.common.tools.NetRequestUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.AdContentEntity

/**
 * @description : 金币相关工具类
 */
object CoinUtils {

    /**
     1600000020:   激励视频金币翻倍
     1600000018:   激励视频金币领取
     */
    fun getRewardedAd(isDouble: Boolean): AdContentEntity? {
        val appVersion = NetRequestUtils.fetchAppNetVersion()
        val entity = RoomDatabaseUtils.getInstance().loginDao().queryByAppVersion(appVersion)
        // Ads are off only when a login record exists for this app version with advertising
        // disabled; a missing record keeps ads on.
        val noAd = entity != null && !entity.isOpenAdvertising
        if (noAd) {
            return null
        }
        val adId = if (isDouble) 1600000020L else 1600000018L
        val content: AdContentEntity? =
            RoomDatabaseUtils.getInstance().adContentDao().query(adId)
        var result: AdContentEntity? = null
        // A config whose advertises list is null or empty counts as no ad, and null is returned.
        if (content != null && (content.advertises?.size ?: 0) > 0) {
            result = content
        }
        return result
    }

    /**
     * 将时长转成指定的格式 mm:ss
     */
    fun convertTick(timeSecond: Long): String {
        if (timeSecond <= 0) {
            return "00:00"
        }
        // For example, 125 gives 02:05. Minutes are not capped, so 6000 gives 100:00.
        val minutes = timeSecond / 60
        val seconds = timeSecond % 60

        return "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
    }
}
