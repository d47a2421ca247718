/*
 * ViewPager whose single-argument setCurrentItem jumps without smooth scrolling; the two-argument
 * form is unchanged.
 */
package com.sollano.main.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class NoAnimViewPager(context: Context, attributes: AttributeSet): ViewPager(context, attributes) {

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
