/*
 * Shows an episode list for a title in a vertical RecyclerView and passes episode taps on to an
 * outside OnEpisodeClickListener. onFinishInflate prepares the layout manager and the back button,
 * and setData builds a fresh adapter on each call. The listener is cleared on detach, so it must
 * be assigned again after the view is reattached.
 */
package com.sollano.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollano.main.R
import com.sollano.main.adapter.FragmentEpisodeListAdapter
import com.sollano.main.interfaces.OnEpisodeClickListener
import com.obleza.db.bean.EpisodesResponse
import java.util.ArrayList

class VideoEpisodeListView(
    context: Context, attributeSet: AttributeSet
) : RelativeLayout(context, attributeSet) {
    var onEpisodeClick: OnEpisodeClickListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.fragment_episode, this, true)
    }

    fun setData(
        title: String?, currentPos: Int, epId: Int, episodeList: ArrayList<EpisodesResponse>
    ) {
        // Runs later through the UI thread's message queue, so the title and adapter are set after
        // any work already posted there; each call replaces the previous adapter.
        post {
            findViewById<TextView>(R.id.tv_info_title).text = title

            val adapter = FragmentEpisodeListAdapter(epId, episodeList)
            adapter.currentPos = currentPos
            adapter.onEpisodeClick = OnEpisodeClickListener { pos, isLook, data, vipId ->
                if (!isLook) {
                    adapter.currentPos = pos
                    adapter.notifyDataSetChanged()
                }

                if (onEpisodeClick != null) {
                    onEpisodeClick?.onEpisodeClick(pos, isLook, data, vipId)
                }
            }
            findViewById<RecyclerView>(R.id.recyclerEpisode).adapter = adapter
        }
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    fun isShowing(): Boolean {
        return visibility == View.VISIBLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerEpisode).layoutManager = linearLayoutManager
        // A fixed size lets RecyclerView skip re-measuring itself when item contents change.
        findViewById<RecyclerView>(R.id.recyclerEpisode).setHasFixedSize(true)

        findViewById<Button>(R.id.btnBack).setOnClickListener {
            hide()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onEpisodeClick = null
    }

}
