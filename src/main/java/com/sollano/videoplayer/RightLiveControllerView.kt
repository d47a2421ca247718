/*
 * A horizontal side panel that lists options as radio buttons and reports the checked index to a
 * listener. Both initRightController overloads give each button its list position as its view id,
 * so onItemChecked receives that position. The shown flag, the view's visibility and the group's
 * children are shared state: toggleRightController reads only the flag, and clear empties the
 * group so the string overload will build it again.
 */
package com.sollano.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil

import com.sollano.common.tools.LogCat
import com.sollano.videoplayer.databinding.VideoRightControllerBinding
import com.sollano.videoplayer.liveBean.LiveTvData

/**
 * 播放器右侧直播菜单布局
 */
class RightLiveControllerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var onItemCheckedListener: OnItemCheckedListener? = null
    /**
     * Set only by the show, hide and clear methods here. toggleRightController decides from this
     * flag rather than from visibility, so visibility changed elsewhere is not seen by the toggle.
     */
    private var isShowRightController: Boolean = false

    private var oldX: Float = 0.toFloat()
    private val binding: VideoRightControllerBinding = DataBindingUtil
            .inflate(LayoutInflater.from(context), R.layout.video_right_controller, this, true)

    init {
        orientation = HORIZONTAL
    }

    private fun showRightController() {
        visibility = View.VISIBLE
        isShowRightController = true
    }


    /**
     * Resets the flag and removes every button but leaves visibility unchanged. It is the only way
     * to make the string overload of initRightController rebuild its list.
     */
    fun clear() {
        isShowRightController = false
        binding.rg.removeAllViews()
    }


    /**
     * 隐藏右菜单
     */
    fun hideRightController() {
        visibility = View.GONE
        isShowRightController = false
    }

    /**
     * Builds buttons only when the group has no children. Otherwise it keeps the existing buttons
     * and only swaps the listener, so later contents are ignored until clear is called.
     */
    fun initRightController(currentContent: String, contents: Array<String>, listener: OnItemCheckedListener) {
        onItemCheckedListener = listener
        if (binding.rg.childCount == 0) {
            // RadioGroup.addView reports an already checked child through the change listener, so
            // the listener is detached while buttons are added to avoid firing onItemChecked for
            // the preselected item.
            binding.rg.setOnCheckedChangeListener(null)
            for ((i, s) in contents.withIndex()) {
                val rb = LayoutInflater.from(context).inflate(R.layout.item_rb_video, this, false) as RadioButton
                // The position becomes the view id, so the listener's checkedId is the index in
                // contents; for example, the third entry gets id 2.
                rb.id = i
                rb.text = s
                // If currentContent matches several entries, each is checked as it is added and
                // the group keeps only the last one checked.
                if (currentContent == s) {
                    rb.isChecked = true
                }
                binding.rg.addView(rb)
            }
            binding.rg.setOnCheckedChangeListener(OnControllerCheckedChangedListener())
        } else {
            LogCat.e("cache......")
        }
    }

    val isShowing: Boolean get() {
        return visibility == View.VISIBLE
    }

    fun removeListener() {
        if (onItemCheckedListener != null) {
            onItemCheckedListener = null
        }
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun toggleRightController() {
        if (isShowRightController) {
            hideRightController()
        } else {
            showRightController()
        }
    }

    interface OnItemCheckedListener {
        fun onItemChecked(pos: Int)
    }

    inner class OnControllerCheckedChangedListener : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            if (onItemCheckedListener != null) {
                onItemCheckedListener!!.onItemChecked(checkedId)
            }
        }
    }

    /**
     * Unlike the string overload, this one always clears and rebuilds, so each call replaces the
     * list with the given LiveTvData titles.
     */
    fun initRightController(currentContent: String, contents: ArrayList<LiveTvData>, listener: OnItemCheckedListener) {
        clear()
        binding.rg.setOnCheckedChangeListener(null)
        onItemCheckedListener = listener
        for ((i, s) in contents.withIndex()) {
            val rb = LayoutInflater.from(context).inflate(R.layout.item_rb_video, this, false) as RadioButton
            rb.id = i
            rb.text = s.title
            if (currentContent == s.title) {
                rb.isChecked = true
            }
            binding.rg.addView(rb)
        }
        binding.rg.setOnCheckedChangeListener(OnControllerCheckedChangedListener())
    }
}
