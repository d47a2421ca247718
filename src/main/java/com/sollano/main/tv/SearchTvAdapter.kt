/*
 * Lists device names from a list that the caller owns, and shows a selected icon on each device
 * whose uid matches a connected entry in LelinkHelper's connectInfos. Each bind works out the
 * connection state and attaches a click listener that uses that state. Tapping a connected device
 * shows an alert, and tapping any other device passes it to iTvSelected.
 */
package com.sollano.main.tv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.sollano.common.share.LelinkHelper
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.main.R

/**
 * tvInfos is held by reference; the caller changes it and must call a notify method for rows to
 * update.
 */
class SearchTvAdapter(var tvInfos: List<LelinkServiceInfo>, var context: Context) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * While this is null, tapping an unconnected device only writes to the log.
     */
    var iTvSelected: ITvSelected? = null

    override fun getItemCount(): Int {
        return tvInfos.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is TvViewHolder) {
            val lelinkServiceInfo = tvInfos.get(position)
            holder.bind(lelinkServiceInfo)
        }
    }

    /**
     * There is one view type, so every row uses item_throw_tv.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_throw_tv, parent, false)
        return TvViewHolder(view)
    }


    inner class TvViewHolder(var view: View) : ViewHolder(view) {

        val deviceNameTv = view.findViewById<TextView>(R.id.device_tv)
        val showSelectedIv = view.findViewById<ImageView>(R.id.show_selected_iv)

        /**
         * The connection state is read only at bind time, so a row changes only when it is bound
         * again.
         */
        fun bind(lelinkServiceInfo: LelinkServiceInfo) {
            //是否已连接
            var isConnect = false
            val connectInfos = LelinkHelper.getInstance().connectInfos
            if (connectInfos != null && connectInfos.isNotEmpty()) {
                for (info in connectInfos) {
                    // A match needs both isConnect and an equal uid; the loop does not break
                    // early, and the result is the same either way.
                    if (info.isConnect && info.uid == lelinkServiceInfo.uid) {
                        isConnect = true
                    }
                }
            }

            if (isConnect) {
                showSelectedIv.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                showSelectedIv.visibility = View.INVISIBLE
            }
            deviceNameTv.text = lelinkServiceInfo.name

            // The listener is replaced on each bind and uses the isConnect value from that bind.
            view.setOnClickListener {
                if (isConnect) {
                    AlertUtils.alert(AppUtils.getLocalString(R.string.is_throwing))
                } else {
                    iTvSelected?.onTvSelect(lelinkServiceInfo)
                }
                LogCat.d("SearchTvAdapter onTvSelect,lelinkServiceInfo=" + lelinkServiceInfo.toString())
                LogCat.d("SearchTvAdapter onTvSelect,lelinkServiceInfo,isConnect=" + lelinkServiceInfo.isConnect)
            }
        }
    }


}
