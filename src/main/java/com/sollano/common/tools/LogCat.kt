/*
 * Routes log calls through the Logger library with a pretty format tagged with TAG, hiding thread
 * info and stack trace lines. init must run before d or e take effect, and a change to TAG only
 * counts if made before init. The adapter added in init answers false for every priority, so no
 * message is printed.
 */
package com.sollano.common.tools

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

object LogCat {
    var TAG = "zwys"
    fun d(`object`: Any) {
        Logger.d(`object`.toString())
    }

    fun e(`object`: Any) {
        Logger.e(`object`.toString())
    }

    fun init() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .tag(TAG)
            .methodCount(0)
            .methodOffset(7)
            .build()
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            // 日志输出关闭
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }
}
