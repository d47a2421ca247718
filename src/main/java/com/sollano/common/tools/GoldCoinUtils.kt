/*
 * Exposes coin and subscription settings from the stored login record that matches the current
 * network version string. The record is read once when the object is first used and replaced by
 * resetData, which also posts LoginFinishEvent so subscribers can re-read. Each getter falls back
 * to a fixed default when no record exists; isOpenGooglePay instead queries the database afresh on
 * every call.
 */
package com.sollano.common.tools

import com.sollano.common.bean.LoginFinishEvent
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.LoginEntity

import org.greenrobot.eventbus.EventBus

object GoldCoinUtils {
    /**
     * Loaded on first access to GoldCoinUtils, so the database query runs on whichever thread
     * touches the object first.
     */
    private var loginEntity: LoginEntity? = RoomDatabaseUtils.getInstance().loginDao()
        .queryByAppVersion(NetRequestUtils.fetchAppNetVersion())

    fun resetData(loginEntity: LoginEntity?) {
        GoldCoinUtils.loginEntity = loginEntity
        EventBus.getDefault().post(LoginFinishEvent())
    }

    var isExcHttpGoldCount = false
    fun clear() {
        isExcHttpGoldCount = false
        // Both fields return to their declared initial values.
        goldDayMaxCount = -1L
    }

    var goldDayMaxCount = -1L

    fun unlockVideoByGoldCount(): Long {
        return loginEntity?.unlock_coins ?: 0
    }

    // 查看视频获得金币的倍数
    fun playAdGoldMultiple(): Int {
        return loginEntity?.coin_watch_multiple ?: 1
    }

    // 获取每日最大金币
    fun getMaxDayGoldCount(): Long {
        return loginEntity?.coin_watch_max ?: 0
    }

    //获取进度条间隔
    fun goldProgressCircleDuration() = loginEntity?.coin_watch_one_get_time ?: 30


    fun isOpenGooglePay(): Boolean {
        val loginEntity = RoomDatabaseUtils.getInstance().loginDao()
            .queryByAppVersion(NetRequestUtils.fetchAppNetVersion())
        loginEntity?.also {
            return it.subscribe != 0
        }
        return false
    }

    fun isOpenGoldSys(): Boolean {
        return loginEntity?.let {
            // This inner return leaves the function directly: true only for subscribe 2 or 3; no
            // record gives false.
            return it.subscribe == 2 || it.subscribe == 3
        } ?: false
    }

    fun openSubType(): Int {
        // With no record the type defaults to 3.
        return loginEntity?.subscribe ?: 3
    }

}
