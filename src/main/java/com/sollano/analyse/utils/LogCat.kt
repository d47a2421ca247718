package com.sollano.analyse.utils

import com.sollano.analyse.AnalyseApp
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

object LogCat {
    /**
     * Read only when init() runs, so changing it later does not change the tag of an adapter that
     * was already added.
     */
    var TAG = "analyse"

    fun init() {
        val formatStrategy: FormatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false) // Whether to show thread info or not
            .tag(TAG) // Global tag for every log
            .methodCount(0)
            .methodOffset(7) // Hides internal method calls up to offset
            .build()
        // Every log line passes through this adapter, and it is dropped unless
        // AnalyseApp.isDebug() is true, whatever the priority or tag.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                //发布版禁止日志
                return AnalyseApp.isDebug
            }
        })
    }

    fun e(value: Any) {
        Logger.e(value.toString())
    }

    fun d(value: Any) {
        Logger.d(value.toString())
    }
}
