/*
 * ViewPager that ignores swipes unless isSlide is true, and always switches pages without smooth
 * scrolling whatever smoothScroll asks.
 */
package com.sollano.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context, attributes: AttributeSet) :
    ViewPager(context, attributes) {

    var isSlide: Boolean = false

    /**
     * With isSlide false the && short-circuits, so the parent never sees the event and no swipe
     * starts.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isSlide && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return isSlide && super.onTouchEvent(ev)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
