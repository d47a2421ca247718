/*
 * Shows a video's title plus director, cast and synopsis lines, each line built as a fixed
 * three-character label followed by a value, with everything after the label tinted grey by
 * getColorSpan. Text is filled in two places: onFinishInflate uses whatever the four fields hold
 * when inflation finishes, and setDesInfo stores new values and rewrites the same four TextViews.
 * The back button, show and hide only toggle this view's visibility.
 */
package com.sollano.main.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.sollano.main.R

class VideoDesView(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {

    var title: String? = null
    var director: String? = null
    var actor: String? = null
    var description: String? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.fragment_des, this, true)
    }

    /**
     * Returns null for null or empty text, the plain string when start exceeds end, and otherwise
     * colours from start up to but not including end. For example, a three-character label plus
     * "Lee" has length 6, so the span covers indices 3 to 6, which is just the value.
     */
    private fun getColorSpan(des: String?, start: Int, end: Int): SpannableString? {
        if (TextUtils.isEmpty(des)) return null
        val spannableString = SpannableString(des)
        if (start > end) return spannableString
        val resources = context.resources
        // Colour 0 is used when resources is null.
        val spanColor = ForegroundColorSpan(resources?.getColor(R.color.c9C9C9C) ?: 0)
        spannableString.setSpan(spanColor, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<Button>(R.id.btnBack).setOnClickListener {
            visibility = View.GONE
        }

        val strDirector = "导演：$director"
        val strActor = "演员：$actor"
        val strDes = "简介：$description"

        findViewById<TextView>(R.id.tv_info_title).apply {
            text = title
        }

        findViewById<TextView>(R.id.tv_info1).apply {
            text = getColorSpan(strDirector, 3, strDirector.length)
        }

        findViewById<TextView>(R.id.tv_info2).apply {
            text = getColorSpan(strActor, 3, strActor.length)
        }

        findViewById<TextView>(R.id.tv_des).apply {
            text = getColorSpan(strDes, 3, strDes.length)
        }
    }

    fun setDesInfo(
        title: String?,
        director: String?,
        actor: String?,
        description: String?
    ) {
        this.title = title
        this.director = director
        this.actor = actor
        this.description = description

        // Skips the text updates when tv_info_title is not found, but the four fields are still
        // stored above.
        findViewById<TextView>(R.id.tv_info_title)?.let {

            val strDirector = "导演：$director"
            val strActor = "演员：$actor"
            val strDes = "简介：$description"

            findViewById<TextView>(R.id.tv_info_title).apply {
                text = title
            }

            findViewById<TextView>(R.id.tv_info1).apply {
                text = getColorSpan(strDirector, 3, strDirector.length)
            }

            findViewById<TextView>(R.id.tv_info2).apply {
                text = getColorSpan(strActor, 3, strActor.length)
            }

            findViewById<TextView>(R.id.tv_des).apply {
                text = getColorSpan(strDes, 3, strDes.length)
            }
        }
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Returns false for both GONE and INVISIBLE.
     */
    fun isShowing(): Boolean {
        return visibility == View.VISIBLE
    }
}
