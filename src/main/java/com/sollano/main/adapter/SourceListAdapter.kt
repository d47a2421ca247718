/*
 * Lists the playback sources of a video and marks the one at selectPos with a checked background.
 * Each row shows the source URL and an icon derived from it. The web button opens the URL in the
 * web play screen through ARouter. Tapping the row selects that source, storing the new index and
 * reporting it through onChangeSourceListener.
 */
package com.sollano.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.tools.ImageUtils
import com.sollano.common.tools.PicUtils
import com.sollano.main.R
import com.sollano.main.databinding.ItemSourceBinding
import com.sollano.main.interfaces.OnChangeSourceListener
import com.obleza.db.bean.VideoDetailModel

/**
 * selectPos is public and mutable, so the host sets the starting selection. It is compared with
 * the bound position, so it must index into sources the same way.
 */
class SourceListAdapter(var selectPos:Int,private val sources:ArrayList<VideoDetailModel.PlayInfoResponse>):RecyclerView.Adapter<SourceListAdapter.SourceListViewHolder>() {
    var onChangeSourceListener:OnChangeSourceListener?=null
    override fun getItemCount(): Int {
        return sources.size
    }

    override fun onBindViewHolder(holder: SourceListViewHolder, position: Int) {
        val playInfoResponse=sources[position]
        // If data binding could not bind the item view, the row is left unfilled.
        holder.binding?.let {
            if(selectPos==position){
                it.sourceStatus.setBackgroundResource(R.drawable.ic_source_checked)
            }else{
                it.sourceStatus.setBackgroundResource(R.drawable.ic_source)
            }
            ImageUtils.loadImageNormal(it.ivSource, PicUtils.fetchIcon(playInfoResponse.url))
            it.tvSourceUrl.text=playInfoResponse.url
            it.btnWeb.setOnClickListener {
                ARouter.getInstance().build("/activity/webPlay").withString("webUrl",playInfoResponse.url).navigation()
            }
            it.relativeSource.setOnClickListener {
                // Tapping the row that is already selected does nothing, so the listener hears
                // only real changes. This handler redraws no rows, so backgrounds reflect the new
                // selectPos only when rows are bound again.
                if(selectPos==position){
                    return@setOnClickListener
                }
                selectPos=position
                onChangeSourceListener?.onChangeSource(position)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SourceListViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.item_source,parent,false)
        return SourceListViewHolder(view)
    }


    class SourceListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once when the holder is created and reused for every position the holder shows.
         */
        val binding= DataBindingUtil.bind<ItemSourceBinding>(itemView)
    }
}
