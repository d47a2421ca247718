/*
 * Lists the episodes of a title in a RecyclerView in one of two layouts chosen by isAlbum, each
 * with its own lock-icon rule and a highlight on the entry at currentPos. A tap on an episode
 * other than the current one updates currentPos and reports the index, the bind-time selection,
 * the URL and the lock state through onEpisodeClick. In the non-album layout the last cell can
 * instead act as a "more" entry that calls onShowMoreEpisodeListener. Both listeners are optional
 * and stay silent while null.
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

/**
 *        详情集合(专辑)
 */
class EpisodeListAdapter(
    private val isAlbum : Boolean, // 是否为专辑
    private val isShowMore : Boolean, // 是否显示更多
    private val lockNum : Int, // lock num
    var currentPos : Int ,// 当前播放索引
    var episodes : ArrayList<EpisodesResponse>) : RecyclerView.Adapter<EpisodeListAdapter.RecommendListViewHolder>(){

    var onEpisodeClick : OnEpisodeClickListener? = null
    var onShowMoreEpisodeListener : OnShowMoreEpisodeListener? = null

    override fun getItemCount(): Int {
        return episodes.size
    }

    override fun onBindViewHolder(holder: RecommendListViewHolder, position: Int) {
        val size = episodes.size
        if (position>= size){
            return
        }
        val context = holder.tvEpisode.context
        holder.tvEpisode.text = episodes[position].title
        if(isAlbum){
            if(lockNum > 0){
                // Album mode locks the last lockNum entries: with 10 episodes and lockNum 3,
                // positions 7, 8 and 9 show the icon.
                if (size - position <= lockNum) {
                    holder.icon.visibility = View.VISIBLE
                } else {
                    holder.icon.visibility = View.GONE
                }
            }else {
                holder.icon.visibility = View.GONE
            }

            val isSelected = currentPos == position
            val color =  if(isSelected)
                context.resources.getColor(R.color.c4488FF)
                else context.resources.getColor(R.color.c333333)
            holder.tvEpisode.setTextColor(color)
            // isSelected is captured when the row is bound. currentPos changes on click, but
            // colors are only set during binding, so the highlight moves when the rows are
            // rebound.
            holder.tvEpisode.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view : View) {
                    if (episodes.isNotEmpty() && position < episodes.size && currentPos != position){
                        currentPos = position
                        // The lock flag is read from the icon's visibility, so it matches what the
                        // row shows.
                        onEpisodeClick?.onEpisodeClick(position,isSelected,episodes[position].url,holder.icon.visibility==View.VISIBLE)
                    }
                }

            })
        }else {
            //是否展示更多
            val isLast = (episodes.size>3)&&(episodes.size-1==position)

            if(lockNum > 0){
                // The non-album layout locks the first lockNum entries instead: lockNum 2 marks
                // positions 0 and 1.
                if(position < lockNum){
                    holder.icon.visibility = View.VISIBLE
                }else{
                    holder.icon.visibility = View.GONE
                }
            }else{
                holder.icon.visibility = View.GONE
            }

            //设置选中的剧集与正常剧集样式
            val isCurrent = currentPos == position
            // With isShowMore set and more than three episodes, the last cell's title is replaced
            // by the "more" text; for 5 episodes that is position 4. The position > 1 test always
            // holds there, since the size exceeds three.
            if(isShowMore && position > 1 && isLast){
                holder.tvEpisode.text = context.getString(R.string.tv_episode_more)
                holder.tvEpisode.gravity = Gravity.CENTER
                holder.tvEpisode.setTextColor(context.resources.getColor(R.color.c9C9C9C))
            }else{
                holder.tvEpisode.gravity = Gravity.CENTER_VERTICAL
                holder.tvEpisode.setTextColor(context.resources.getColor(R.color.c333333))
                val color =  if(isCurrent) context.resources.getColor(R.color.c4488FF)
                else context.resources.getColor(R.color.c333333)
                holder.tvEpisode.setTextColor(color)
            }
            //剧集item事件点击
            holder.tvEpisode.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view : View) {
                    //展示更多的item事件点击
                    if(isShowMore && position > 1 && isLast){
                        // The "more" cell never changes currentPos or reports an episode click.
                        onShowMoreEpisodeListener?.onShowMoreEpisode()
                    }else{
                        if (episodes.isNotEmpty() && position <episodes.size){
                            if(currentPos != position){
                                currentPos = position
                                onEpisodeClick?.onEpisodeClick(position,isCurrent,episodes[position].url,holder.icon.visibility==View.VISIBLE)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendListViewHolder {
        val view: View
        val from = LayoutInflater.from(parent.context)
        // The view type is ignored and isAlbum alone picks the row layout. Both layouts must
        // contain tv_episode and epi_top_icon for the holder's lookups.
        return if(isAlbum){
            view = from.inflate(R.layout.item_episode_album,parent,false)
            RecommendListViewHolder(view = view)
        }else {
            view = from.inflate(R.layout.item_episode_varify,parent,false)
            RecommendListViewHolder(view = view)
        }

    }

    //详情集合数据ViewHolder
    class RecommendListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvEpisode: TextView = view.findViewById(R.id.tv_episode)
        var icon: ImageView = view.findViewById(R.id.epi_top_icon)
    }

    //展示更多
    interface OnShowMoreEpisodeListener{
        fun onShowMoreEpisode()
    }
}
