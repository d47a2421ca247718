/*
 * Lists episodes in a single row layout, marking the first lockNum entries as locked and coloring
 * the entry at currentPos. Every tap is forwarded to onEpisodeClick with the index, the selection
 * captured at bind time, the URL and the shown lock state.
 */
package com.sollano.main.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sollano.main.R
import com.sollano.main.interfaces.OnEpisodeClickListener
import com.obleza.db.bean.EpisodesResponse

import java.util.ArrayList

class FragmentEpisodeListAdapter(
    private val lockNum: Int,
    var episodes: ArrayList<EpisodesResponse>
) :
    RecyclerView.Adapter<FragmentEpisodeListAdapter.RecommendListViewHolder>() {

    var onEpisodeClick: OnEpisodeClickListener? = null

    /**
     * Starts at 0, so the first episode is highlighted until a caller changes it; this class never
     * updates it itself.
     */
    var currentPos = 0

    override fun getItemCount(): Int {
        return episodes.size
    }

    override fun onBindViewHolder(holder: RecommendListViewHolder, position: Int) {
        if (position >= episodes.size) {
            return
        }
        val context = holder.tvEpisode.context
        holder.tvEpisode.text = episodes[position].title
        val isSelected = currentPos == position
        if (lockNum > 0) {
            // Locks the first lockNum entries: lockNum 2 marks positions 0 and 1, and zero or less
            // locks none.
            if (position < lockNum) {
                holder.icon.visibility = View.VISIBLE
            } else {
                holder.icon.visibility = View.GONE
            }
        } else {
            holder.icon.visibility = View.GONE
        }

        // Gravity and color are reset on every bind because recycled rows keep the values a
        // previous item set.
        holder.tvEpisode.gravity =  Gravity.CENTER_VERTICAL
        holder.tvEpisode.setTextColor(context.resources.getColor(R.color.c333333))
        val color = if (isSelected)
            context.resources.getColor(R.color.c4488FF)
        else context.resources.getColor(R.color.c333333)
        holder.tvEpisode.setTextColor(color)
        holder.tvEpisode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Unlike EpisodeListAdapter, a tap on the already selected row is forwarded too,
                // with isSelected true, leaving the caller to decide what to do.
                onEpisodeClick?.onEpisodeClick(
                    position,
                    isSelected,
                    episodes[position].url,
                    holder.icon.visibility == View.VISIBLE
                )
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendListViewHolder {
        val view: View
        val from = LayoutInflater.from(parent.context)
        view = from.inflate(R.layout.item_episode_varify, parent, false)
        return RecommendListViewHolder(view = view)
    }

    //详情集合数据ViewHolder
    class RecommendListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvEpisode: TextView = view.findViewById(R.id.tv_episode)
        var icon: ImageView = view.findViewById(R.id.epi_top_icon)
    }

}
