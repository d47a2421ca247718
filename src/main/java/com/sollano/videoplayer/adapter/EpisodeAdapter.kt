/*
 * RecyclerView adapter that shows episode labels, highlights the one at defaultPos and reports
 * clicks by position through onEpisodeClickListener. The isTv flag picks one of two item layouts
 * and also decides which episodes show the lock icon: the last lockNum episodes in one mode, the
 * first lockNum in the other. defaultPos is public and mutable, but a change affects only rows
 * bound afterwards, so the highlight moves only after the caller asks for a rebind.
 */
package com.sollano.videoplayer.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sollano.videoplayer.R
import com.sollano.videoplayer.interfaces.OnEpisodeClickListener

class EpisodeAdapter(private val isTv: Boolean, var defaultPos: Int, private val lockNum: Int, private val episodes: ArrayList<String>) : RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder>() {
    var onEpisodeClickListener: OnEpisodeClickListener? = null

    override fun getItemCount(): Int {
        return episodes.size
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, @SuppressLint("RecyclerView") b: Int) {
        if (defaultPos == b) {
            holder.tvEpisode.setBackgroundResource(R.drawable.bg_episode_select)
        } else {
            holder.tvEpisode.setBackgroundResource(R.drawable.bg_episode)
        }

        if (isTv) {
            if (lockNum > 0) {
                // Counts this item and every item after it. For example, with 10 episodes and
                // lockNum 3, positions 7, 8 and 9 give 3, 2 and 1 and show the icon, while
                // position 6 gives 4 and hides it.
                val remain = episodes.size - b
                if (remain <= lockNum) {
                    holder.icon.visibility = View.VISIBLE
                } else {
                    holder.icon.visibility = View.GONE
                }
            } else {
                holder.icon.visibility = View.GONE
            }
        }else{
            if (lockNum > 0) {
                // Marks the first lockNum positions; for example, lockNum 3 shows the icon on
                // positions 0 to 2.
                if (b < lockNum) {
                    holder.icon.visibility = View.VISIBLE
                } else {
                    holder.icon.visibility = View.GONE
                }
            } else {
                holder.icon.visibility = View.GONE
            }
        }

        holder.tvEpisode.text = episodes[b]
        // The listener is read at click time, so one set after binding still gets clicks, but the
        // reported position is the one captured when the row was bound.
        holder.tvEpisode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (onEpisodeClickListener != null) {
                    onEpisodeClickListener!!.onEpisodeClick(b)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val view = if (isTv) LayoutInflater.from(parent.context).inflate(R.layout.item_episode_1, parent, false) else
            LayoutInflater.from(parent.context).inflate(R.layout.item_episode, parent, false)
        return EpisodeViewHolder(view)
    }

    class EpisodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvEpisode: TextView = itemView.findViewById(R.id.tv_episode)
        var icon: ImageView = itemView.findViewById(R.id.epi_top_icon)
    }
}
