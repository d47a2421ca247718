/*
 * Sets up the analytics layer once per process. initApp stores the Application and debug flag,
 * configures Umeng with manual page collection, sets a persisted sequence counter to 1 if it is
 * unset, and makes sure a device id row exists in the Room database. The app getter throws until
 * initApp has run, so initApp must be called before any code reads app. getTestDeviceInfo stands
 * apart and only reads and logs Umeng's device id and MAC.
 */
package com.sollano.analyse

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.text.TextUtils
import java.util.UUID
import com.sollano.analyse.utils.AnalyseSPUtils
import com.sollano.analyse.utils.LogCat
import com.sollano.analyse.utils.MD5Utils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.statistics.common.DeviceConfig
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.DeviceEntity

object AnalyseApp {
    /**
     * Reading app before initApp throws IllegalArgumentException instead of giving null.
     */
    var app: Application? = null
        get() {
            if (field == null) {
                throw IllegalArgumentException("没有调用 initApp 方法")
            }
            return field
        }
    var isDebug = false

    private fun initUmeng(application: Application, appId: String, channelID: String, debugT: Boolean) {
        UMConfigure.init(
            application,
            appId,
            channelID,
            UMConfigure.DEVICE_TYPE_PHONE, null
        )
        //设置手动页面收集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
        //设置是否开启日志输出
        UMConfigure.setLogEnabled(debugT)
        LogCat.d("debugT=$debugT")
    }

    @SuppressLint("HardwareIds")
    fun getTestDeviceInfo(context: Context?): Array<String?> {
        // Slot 0 receives the device id and slot 1 the MAC. Both stay null when context is null or
        // a lookup throws, since the exception is swallowed.
        val deviceInfo = arrayOfNulls<String>(2)
        try {
            if (context != null) {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context)
                deviceInfo[1] = DeviceConfig.getMac(context)
                LogCat.e("{\"device_id\": \"" + deviceInfo[0] + "\", \"mac\": \"" + deviceInfo[1] + "\"}")
            }
        } catch (ignored: Exception) {
        }
        return deviceInfo
    }

    /**
     * 初始化
     */
    @SuppressLint("CheckResult")
    fun initApp(application: Application, appId: String, channelID: String, isDebugT: Boolean) {
        app = application
        isDebug = isDebugT
        initUmeng(application, appId, channelID, isDebugT)
        //序号未初始化时置为1
        val sequence =
            AnalyseSPUtils.getInstance()?.sequence ?: 0L
        // Only a stored value of 0 or below is reset; a stored 5, for example, is kept. If
        // getInstance() returns null, the read yields 0 and the write is skipped.
        if (sequence <= 0) {
            AnalyseSPUtils.getInstance()?.sequence = 1
        }
        val devicesDao = RoomDatabaseUtils.getInstance().devicesDao()
        // On later launches a stored id makes this block a no-op. If hashing or the insert throws,
        // no row is written and the next initApp call tries again. Both DAO calls run
        // synchronously on the calling thread.
        if (TextUtils.isEmpty(devicesDao.queryDeviceId())) {
            try {
                // The id is the MD5 of a random UUID made once per install, so each device gets
                // its own id.
                val deviceId = MD5Utils.MD5Encode(UUID.randomUUID().toString(), "utf-8")
                val deviceEntity =
                    DeviceEntity()
                deviceEntity.deviceId = deviceId
                devicesDao.insertDevice(deviceEntity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
