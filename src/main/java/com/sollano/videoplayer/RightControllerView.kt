/*
 * Side panel that shows a title and a RadioGroup of options built from strings, and reports the
 * index of the option the user checks through OnItemCheckedListener. The initRightController
 * overloads fill the group, and refreshSelect re-checks an option by its text. The group's change
 * listener is detached around each check made in code, so only user choices reach the callback.
 * toggleRightController chooses between showing and hiding from the isShowRightController flag,
 * not from visibility.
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
import com.sollano.videoplayer.databinding.VideoRightControllerBinding

class RightControllerView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {


    private var oldX = 0f
    /**
     * Flag read by toggleRightController. clear resets it without hiding the view, so the next
     * toggle shows the panel.
     */
    private var isShowRightController = false

    companion object {
        /**
         * Shared by every instance: each generated button takes its id from this counter after the
         * counter is raised by the button's index.
         */
        var baseId: Int = 0x00002711
    }

    private var onItemCheckedListener: OnItemCheckedListener? = null
    private val binding: VideoRightControllerBinding =
        DataBindingUtil.inflate<VideoRightControllerBinding>(
            LayoutInflater.from(context),
            R.layout.video_right_controller, this, true
        )

    init {
        orientation = HORIZONTAL
    }

    private fun showRightController() {
        this.visibility = VISIBLE
        this.isShowRightController = true

    }

    val isShowing: Boolean get() {
        return this.visibility == VISIBLE
    }

    public fun clear() {
        this.isShowRightController = false
        binding.rg.removeAllViews()
    }

    public fun hideRightController() {
        this.visibility = GONE
        this.isShowRightController = false
    }

    public fun initRightController(
        currentStr: String,
        subtitles: ArrayList<String>,
        onItemCheckedListener: OnItemCheckedListener
    ) {
        clear()
        // The listener is detached before the buttons are added, so checking the current option
        // during the build reports to no listener.
        binding.rg.setOnCheckedChangeListener(null)
        this.onItemCheckedListener = onItemCheckedListener

        // A button whose text equals currentStr starts checked: with currentStr "720P" among
        // ["480P", "720P"], the second button is checked.
        subtitles.forEachIndexed { index, item ->

            val RadioButton = LayoutInflater.from(context)
                .inflate(R.layout.item_rb_video, this, false) as RadioButton
            baseId += index
            RadioButton.id = baseId
            RadioButton.text = item

            if (currentStr == item) {
                RadioButton.isChecked = true
            }

            binding.rg.addView(RadioButton)
        }



        binding.rg.setOnCheckedChangeListener(OnControllerCheckedChangedListener())
    }

    public fun initRightController(
        currentStr: String,
        subtitles: Array<String>,
        onItemCheckedListener: OnItemCheckedListener
    ) {

        this.onItemCheckedListener = onItemCheckedListener
        // This overload builds buttons only when the group is empty. Otherwise it keeps the
        // existing buttons and only swaps the callback.
        if (binding.rg.childCount == 0) {
            subtitles.forEachIndexed { index, item ->

                val RadioButton = LayoutInflater.from(context)
                    .inflate(R.layout.item_rb_video, this, false) as RadioButton
                baseId += index
                RadioButton.id = baseId
                RadioButton.text = item

                if (currentStr == item) {
                    RadioButton.isChecked = true
                }

                binding.rg.addView(RadioButton)
            }

            binding.rg.setOnCheckedChangeListener(OnControllerCheckedChangedListener())
        }
    }

    public fun setTitle(title: String) {
        binding.title.text = title
    }


    public fun refreshSelect(clarityStr: String) {

        binding.rg.setOnCheckedChangeListener(null)
        // Checks each button whose text equals clarityStr and unchecks the rest, with the listener
        // detached so no callback fires.
        for (position in 0..binding.rg.childCount) {
            val childAt = binding.rg.getChildAt(position)
            if (childAt != null) {
                if (childAt is RadioButton) {
                    childAt.isChecked = childAt.text == clarityStr
                }

            }
        }
        binding.rg.setOnCheckedChangeListener(OnControllerCheckedChangedListener())
    }

    inner class OnControllerCheckedChangedListener :
        RadioGroup.OnCheckedChangeListener {
        /**
         * Scans the group's children to map the checked view id back to its child index and
         * reports that index. An id that matches no child reports nothing.
         */
        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            var getChildCount: Int = 0
            group?.let {
                getChildCount = it.childCount
            }

            if (getChildCount > 0) {
                for (index in 0..getChildCount) {
                    var getChildAt: View? = null
                    group?.let {
                        getChildAt = group.getChildAt(index) ?: null
                    }

                    if (getChildAt != null && getChildAt!!.id == checkedId) {
                        onItemCheckedListener?.onItemChecked(index)
                        break
                    }
                }

            }

        }

    }


    public fun toggleRightController() {
        if (isShowRightController) {
            hideRightController()
        } else {
            showRightController()
        }
    }

    interface OnItemCheckedListener {
        fun onItemChecked(pos: Int)
    }
}
