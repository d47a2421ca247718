/*
 * Wraps a string and applies one foreground color, parsed from a color string, over the half-open
 * range start to end.
 */
package com.sollano.common.tools

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpannableTextUtils {
    fun getColorSpan(
        des: String,
        start: Int,
        end: Int,
        color: String
    ): SpannableString? {
        val destext = SpannableString(des)
        // A reversed range returns uncolored text; an unparseable color makes Color.parseColor
        // throw, which is not caught.
        return if (start > end) {
            destext
        } else {
            destext.setSpan(
                ForegroundColorSpan(Color.parseColor(color)),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            destext
        }
    }
}
