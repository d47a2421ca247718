/*
 * Formats millisecond durations as mm:ss under one hour and hh:mm:ss otherwise, capped at
 * 99:59:59; the two methods differ only for inputs of 1000 ms or less.
 */
package com.sollano.common.tools

object TimeUtils {
    private fun unitFormat(i: Long): String {
        // Pads 0 to 9 to two digits; other values, including negatives, are printed as they are.
        return if (0L <= i && 9 >= i) {
            "0$i"
        } else {
            "" + i
        }
    }

    /**
     * limit  < 1 hour ,   mm:ss
     * limit < 100 hours , hh:mm:ss
     * @param timeSource
     */
    fun getFormatTime(timeSource: Long): String {
        val per = 1000L

        var timeRes = ""
        // Exactly 1000 shows "1000ms"; 1500 gives 1 whole second, shown as "00:01".
        if (timeSource > per) {
            val totalSeconds = timeSource / per
            val minutes = unitFormat(totalSeconds / 60)
            // Example: 3,725,000 ms is 3725 s, or 62 minutes, so it goes on to 1 hour, 2 minutes,
            // 5 seconds, shown as "01:02:05".
            if (totalSeconds / 60 < 60) {
                val seconds = totalSeconds % 60
                val formatStr = "$minutes:${unitFormat(seconds)}"
                timeRes = formatStr
            } else {
                val hours = totalSeconds / 60 / 60
                // 360,000 s or more (100 hours) returns the cap.
                if (hours > 99) {
                    return "99:59:59"
                }
                val minutes = totalSeconds / 60 % 60
                // Equals totalSeconds % 60, derived by subtraction.
                val seconds = totalSeconds - (hours * 60 * 60) - minutes * 60
                val formatStr =
                    "${unitFormat(hours)}:${unitFormat(minutes)}:${unitFormat(seconds)}"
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
        // Unlike getFormatTime, durations of one second or less give "00:00".
        if (time <= per) {
            return "00:00"
        }
        val totalSeconds = time / per
        val minutes = unitFormat(totalSeconds / 60)
        if (totalSeconds / 60 < 60) {
            val seconds = totalSeconds % 60
            val formatStr = "$minutes:${unitFormat(seconds)}"
            timeRes = formatStr
        } else {
            val hours = totalSeconds / 60 / 60
            if (hours > 99) {
                return "99:59:59"
            }
            val minutes = totalSeconds / 60 % 60
            val seconds = totalSeconds - (hours * 60 * 60) - minutes * 60
            val formatStr =
                "${unitFormat(hours)}:${unitFormat(minutes)}:${unitFormat(seconds)}"
            timeRes = formatStr
        }

        return timeRes


    }
}
