/*
 * Episode picker panel that fills its RecyclerView with an EpisodeAdapter built from episode
 * titles. setData keeps its own copy of the titles and a selected position: a list of the same
 * length only moves the highlight, while any other length rebuilds the layout manager and the
 * adapter. A click on a different episode goes to onEpisodeClickListener and hides the panel. Raw
 * touch events on the list go to onEpisodeToucheListener.
 */
package com.sollano.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollano.common.tools.LogCat
import com.sollano.videoplayer.adapter.EpisodeAdapter
import com.sollano.videoplayer.interfaces.OnEpisodeClickListener
import kotlinx.android.synthetic.main.layout_episode_list.view.*

class ControllerEpisodeListView(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {
    private var list: ArrayList<String>? = null
    var onEpisodeClickListener: OnEpisodeClickListener? = null

    // 选集列表的触摸事件
    var onEpisodeToucheListener: OnEpisodeToucheListener? = null

    private var selectPos = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_episode_list, this, true)
    }

    fun isShowing(): Boolean {
        return visibility == VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun show() {
        visibility = VISIBLE
    }

    fun setData(
        isGrid: Boolean,
        selected: Int,
        extraCount: Int,
        episodes: ArrayList<String>
    ) {

        // The work is posted to the view's message queue, so it runs later on the UI thread, in
        // the order of the setData calls.
        post {
            // 数据数量未变时只更新选中位置
            if (list != null && list?.size == episodes.size) {
                // The list counts as unchanged when only its size matches. For example, 20 new
                // titles replacing 20 old ones, with selected going from 3 to 5, just set
                // defaultPos to 5 and redraw, and the titles stay as they were.
                if (selectPos != selected) {
                    selectPos = selected
                    if (recyclerEpisode.adapter != null) {
                        (recyclerEpisode.adapter as EpisodeAdapter)?.let { adapter ->
                            adapter.defaultPos = selected
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                return@post
            }

            selectPos = selected
            if (list == null) {
                list = arrayListOf()
            } else {
                // The adapter holds this same list instance, so it is told of the clear before the
                // list is refilled.
                list?.clear()
                recyclerEpisode.adapter?.notifyDataSetChanged()
            }
            list?.addAll(episodes)
            val layoutManager: LinearLayoutManager? = if (!isGrid) {
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            } else {
                // Grid mode shows five columns, and list mode shows a single vertical column.
                GridLayoutManager(context, 5)
            }
            recyclerEpisode.layoutManager = layoutManager

            recyclerEpisode.setHasFixedSize(true)
            val adapter = EpisodeAdapter(isGrid, selectPos, extraCount, list!!)
            adapter.onEpisodeClickListener = object : OnEpisodeClickListener {
                override fun onEpisodeClick(pos: Int) {
                    // A click on the episode already selected does nothing, so the outer listener
                    // fires only when the choice changes.
                    if (adapter.defaultPos == pos) {
                        return
                    }
                    onEpisodeClickListener?.onEpisodeClick(pos)
                    visibility = GONE
                    LogCat.e("选集列表 当前点击的位置  pos -> $pos")
                    adapter.defaultPos = pos
                    recyclerEpisode?.adapter?.notifyDataSetChanged()
                }

            }
            recyclerEpisode?.adapter = adapter
            recyclerEpisode?.setOnTouchListener(object : OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    onEpisodeToucheListener?.onEpisodeTouche(event)
                    // Returning false leaves the touch unconsumed, so the RecyclerView still
                    // scrolls and handles clicks.
                    return false
                }

            })
        }

    }

    interface OnEpisodeToucheListener {
        fun onEpisodeTouche(event: MotionEvent?)
    }
}
