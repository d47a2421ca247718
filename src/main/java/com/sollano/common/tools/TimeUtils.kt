package com.sollano.common.tools

object TimeUtils {
    /**
     * Pads 0 to 9 to two digits; negative values and values of 10 or more are left as they are.
     */
    private fun unitFormat(i: Long): String {
        var retStr: String
        retStr =
            if (0L <= i && 9 >= i) {
                "0$i"
            } else {
                "" + i
            }
        return retStr
    }

    /**
     * limit  < 1 hour ,   mm:ss
     * limit < 100 hours , hh:mm:ss
     * @param timeSource
     */
    fun getFormatTime(timeSource: Long): String {
        val per = 1000L

        var timeRes = ""
        if (timeSource > per) {
            val xxx = timeSource / per
            val oneHour = unitFormat(xxx / 60)
            if (xxx / 60 < 60) {
                val seconds = xxx % 60
                val formatStr = "$oneHour:${unitFormat(seconds)}"
                timeRes = formatStr
            } else {
                val twoHour = xxx / 60 / 60
                // Durations of 100 hours or more are clamped to the largest shown value.
                if (twoHour > 99) {
                    return "99:59:59"
                }
                val oneHour = xxx / 60 % 60
                val seconds = xxx - (twoHour * 60 * 60) - oneHour * 60
                val formatStr =
                    "${unitFormat(twoHour)}:${unitFormat(oneHour)}:${unitFormat(seconds)}"
                timeRes = formatStr
            }
        } else {
            timeRes = "${timeSource}ms"
        }
        return timeRes
    }

    /**
     * hour min sec 格式时间
     * @param time unit millisecond
     */
    fun getHMSTime(time: Long): String {
        val per = 1000L
        var timeRes: String
        if (time <= per) {
            return "00:00"
        }
        val xxx = time / per
        val oneHour = unitFormat(xxx / 60)
        if (xxx / 60 < 60) {
            val seconds = xxx % 60
            val formatStr = "$oneHour:${unitFormat(seconds)}"
            timeRes = formatStr
        } else {
            val twoHour = xxx / 60 / 60
            if (twoHour > 99) {
                return "99:59:59"
            }
            val oneHour = xxx / 60 % 60
            val seconds = xxx - (twoHour * 60 * 60) - oneHour * 60
            val formatStr =
                "${unitFormat(twoHour)}:${unitFormat(oneHour)}:${unitFormat(seconds)}"
            timeRes = formatStr
        }

        return timeRes


    }
}
