/*
 * Shows one row per in-progress download entity in a RecyclerView, followed by one footer row that
 * always sits at the last position. Each row is filled by bindViewHolder, which sets the name,
 * size, status text and progress bar from a DownloadEntity and attaches a click handler. The
 * status text depends on isNetError, the device's connectivity and the entity's numeric state.
 * isShowCheck, isShowFooter and isNetError are only read during binding, so a change shows up only
 * after the rows are rebound. A click either toggles the row's selection (check mode) or
 * starts/pauses the download through CommonManager, handing the entity to onItemClickListener
 * instead when the device is on mobile data and mobile downloading is off.
 */
package com.sollano.main.down.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.ImageUtils
import com.sollano.common.tools.MathUtils
import com.sollano.common.tools.NetworkUtils
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.m3u8download.manager.CommonManager
import com.sollano.m3u8download.utils.DSPUtils
import com.sollano.main.R
import com.sollano.main.down.tools.Tools

import java.text.DecimalFormat

/**
 * The adapter works on the downloads list it is given and never copies it, so callers must notify
 * the adapter after changing that list's contents.
 */
class DlRunningAdapter(
    var isShowCheck: Boolean,
    var downloads: ArrayList<DownloadEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This format is created once in init and turns a fraction into a two-decimal percentage, for
     * example 0.455 becomes "45.50%".
     */
    private var decimalPercentFormat: DecimalFormat? = null
    var isShowFooter = true
    /**
     * When this flag is true, every item shows the no-network error text instead of its state
     * text, even if the device reports a connection.
     */
    var isNetError = false
    /**
     * Receives unpermitted mobile-data clicks and selection-count changes. When it is null, those
     * events are silently dropped.
     */
    var onItemClickListener: OnItemClickListener? = null

    init {
        if (decimalPercentFormat == null) decimalPercentFormat = DecimalFormat("0.00%")
    }

    /**
     * Only the last position is the footer. With 3 downloads, itemCount is 4, so positions 0 to 2
     * are items and position 3 is the footer. An empty list yields only the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < itemCount - 1) {
            TYPE_ITEM
        } else {
            TYPE_FOOTER
        }
    }

    // One extra row at the end for the footer
    override fun getItemCount(): Int {
        return downloads.size + 1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The cover image is reloaded only on a full bind with no payloads, so partial updates
        // such as progress ticks skip the image load but still rebind all the text below.
        if (payloads.isEmpty() && position < itemCount - 1) {
            val downloadViewHolder = holder as DownloadViewHolder
            val downloadBean = downloads[position]
            // The item layout must contain iv_dl, otherwise binding fails here with an exception.
            val iv = downloadViewHolder.iv ?: throw NullPointerException()
            loadCoverImage(iv, downloadBean)
        }
        // The payload path always ends in the same full text binding as a plain bind.
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_dl_running, parent, false)
            DownloadViewHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_running_footer, parent, false)
            FooterViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(position, holder)
    }

    /**
     * Every position below itemCount - 1 is treated as an item and cast to DownloadViewHolder. The
     * remaining position is cast to FooterViewHolder, which matches the types chosen in
     * getItemViewType.
     */
    private fun bindViewHolder(position: Int, holder: RecyclerView.ViewHolder) {
        if (position < itemCount - 1) {
            val downloadViewHolder = holder as DownloadViewHolder
            val downloadBean = downloads[position]
            // Category 1 shows only the video name. Any other category formats the name with a
            // one-based episode number, so episodeIndex 0 is shown as episode 1.
            if (downloadBean.category.toString() == "1") {
                downloadViewHolder.tvName?.text = downloadBean.videoName ?: ""
            } else {
                downloadViewHolder.tvName?.text =
                    String.format(
                        AppUtils.getLocalString(R.string.dl_item_episode),
                        downloadBean.videoName,
                        downloadBean.episodeIndex + 1
                    )
            }
            downloadViewHolder.tvSize?.text = MathUtils.getStoreSize(downloadBean.contentLength)
            // The no-network text replaces the whole state-specific status, and the progress bar
            // is still updated afterwards.
            if (isNetError || !AppUtils.isConnected()) {
                downloadViewHolder.tvSpeed?.text =
                    AppUtils.getLocalString(R.string.dl_error_no_net)
                downloadViewHolder.tvSpeed?.setTextColor(Color.parseColor("#E00000"))
            } else {
                initDlState(downloadBean, downloadViewHolder)
            }
            initProgressBar(downloadViewHolder, downloadBean)
            if (downloadBean.isSelected) {
                downloadViewHolder.checkView?.setBackgroundResource(R.drawable.dl_ic_dl_checked)
            } else {
                downloadViewHolder.checkView?.setBackgroundResource(R.drawable.dl_ic_dl_uncheck)
            }
            if (isShowCheck) {
                downloadViewHolder.checkView?.visibility = View.VISIBLE
            } else {
                downloadViewHolder.checkView?.visibility = View.GONE
            }

            // The listener captures this row's entity at bind time and is replaced on every
            // rebind, so a recycled holder always acts on its current entity.
            downloadViewHolder.fragmentRunning?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (isShowCheck) {
                        // In check mode the click only flips isSelected, updates the check icon in
                        // place and reports the change. It does not start or pause the download.
                        downloadBean.isSelected = !downloadBean.isSelected
                        if (downloadBean.isSelected) {
                            downloadBean.isSelected = true
                            (holder as DownloadViewHolder).checkView?.setBackgroundResource(R.drawable.dl_ic_dl_checked)
                        } else {
                            downloadBean.isSelected = false
                            (holder as DownloadViewHolder).checkView?.setBackgroundResource(R.drawable.dl_ic_dl_uncheck)
                        }
                        onItemClickListener?.onSelectNumChange()
                    } else {
                        // Without a connection, the click shows an alert and leaves the download
                        // untouched.
                        if (NetworkUtils.isNetworkConnected()) {
                            // On mobile data without permission, let the listener decide
                            if (NetworkUtils.isNetMobile() && !DSPUtils.getInstance()
                                    .isMobileDownload
                            ) {
                                onItemClickListener?.onItemClick(downloadBean)
                            } else {
                                CommonManager.getInstance().playOrPause(downloadBean)
                            }
                        } else {
                            AlertUtils.alert(AppUtils.getLocalString(R.string.service_faild))
                        }
                    }
                }
            })
        } else {
            val footerViewHolder = holder as FooterViewHolder
            // The footer row stays in the count even when hidden. It is only set to GONE, so
            // positions do not shift.
            if (isShowFooter) {
                footerViewHolder.itemView.visibility = View.VISIBLE
            } else {
                footerViewHolder.itemView.visibility = View.GONE
            }
        }
    }

    /**
     * Returns false after writing a red warning when on mobile data without mobile-download
     * permission. Each state branch below writes its own text only when this returns true.
     */
    private fun checkPhoneNet(holder: DownloadViewHolder): Boolean {
        if (NetworkUtils.isNetMobile() && !DSPUtils.getInstance().isMobileDownload) {
            holder.tvSpeed?.text =
                AppUtils.getLocalString(R.string.dl_no_mobile_download)
            holder.tvSpeed?.setTextColor(Color.parseColor("#E00000"))
            return false
        }
        return true
    }

    private fun handleErrorUI(holder: DownloadViewHolder) {
        holder.tvSpeed?.text = AppUtils. getLocalString(R.string.dl_error_detail)
    }

    /**
     * Maps the entity's numeric state to the status text and colour. Every value not listed (0, 4
     * and anything else) falls into the waiting branch.
     */
    private fun initDlState(
        videoInfo: DownloadEntity,
        holder: DownloadViewHolder
    ) {
        when (videoInfo.state) {
            // connecting
            2 -> {
                if (checkPhoneNet(holder)) {
                    holder.tvSpeed?.text = AppUtils.getLocalString(R.string.dl_connecting)
                    holder.tvSpeed?.setTextColor(Color.parseColor("#4488F0"))
                }

            }
            // paused
            1 -> {
                if (checkPhoneNet(holder)) {
                    holder.tvSpeed?.text = AppUtils.getLocalString(R.string.dl_pause)
                    holder.tvSpeed?.setTextColor(Color.parseColor("#4488F0"))
                }
            }
            // downloading
            3 -> {
                if (checkPhoneNet(holder)) {
                    holder.tvSpeed?.setTextColor(Color.parseColor("#4488F0"))
                    // percentDownloaded is on a 0 to 100 scale and is divided down to the fraction
                    // that the percent format expects, for example 45.5 becomes 0.455. Negative
                    // values are clamped to 0.
                    var percent: Float = videoInfo.percentDownloaded / 100
                    if (percent < 0) {
                        percent = 0f
                    }
                    val percentString = decimalPercentFormat?.format(percent) ?: ""
                    val speed: Long
                    // A negative speed is treated as 0.
                    speed = if (videoInfo.speed < 0) {
                        0
                    } else {
                        if (videoInfo.sourceWebUrl == "httpswwwyoutubecom" && videoInfo.speed == 131072L) {
                            videoInfo.speed + (Math.random() * 1024 * 100 + 1024 * 100).toLong()
                        } else videoInfo.speed
                    }
                    // At zero speed the current status text is kept, and the connecting text is
                    // only written when that text is blank.
                    if (speed == 0L) {
                        holder.tvSpeed?.text =
                            if (holder.tvSpeed?.text.toString().trim() == "") AppUtils.getLocalString(
                                R.string.dl_connecting
                            ) else holder.tvSpeed?.text
                    } else {
                        // The result looks like "<size>/s   45.50%", using the same size formatter
                        // as the total size.
                        holder.tvSpeed?.text = String.format(
                            "%s/s   %s", MathUtils.getStoreSize(speed), percentString
                        )
                    }

                    "videoInfo.speed = " + videoInfo.speed
                }
            }
            // error
            5 -> {
                if (checkPhoneNet(holder)) {
                    handleErrorUI(holder)
                    holder.tvSpeed?.setTextColor(Color.parseColor("#E00000"))
                }
            }
            // waiting
            else -> {
                if (checkPhoneNet(holder)) {
                    // Characters 0 to 4 of the waiting text get a separate colour span, and the
                    // rest uses the blue text colour set below.
                    holder.tvSpeed?.text =
                        Tools.getColorSpannableString(
                            AppUtils.getLocalString(R.string.dl_wait_for),
                            Color.parseColor("#4a4a4a"),
                            0,
                            4
                        )
                    holder.tvSpeed?.setTextColor(Color.parseColor("#4488F0"))
                }

            }
        }
    }

    private fun initProgressBar(
        holder: DownloadViewHolder,
        videoInfo: DownloadEntity
    ) {
        // A max of 100000 with percentDownloaded × 1000 keeps three decimals of the percentage.
        // For example, 45.5 becomes 45500 of 100000. Negative values show as 0.
        holder.progress?.max = 100000
        holder.progress?.progress = if (videoInfo.percentDownloaded < 0) 0 else
            (videoInfo.percentDownloaded * 1000).toInt()
    }

    /**
     * All views are looked up once, when the holder is created, and are nullable, so every use
     * goes through safe calls. The one exception is iv, which the payload bind requires.
     */
    class DownloadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView? = itemView.findViewById(R.id.tvDlName)
        var tvSpeed: TextView? = itemView.findViewById(R.id.tvDlSpeed)
        var iv: ImageView? = itemView.findViewById(R.id.iv_dl)
        var progress: ProgressBar? = itemView.findViewById(R.id.progressBar)
        var tvSize: TextView? = itemView.findViewById(R.id.tvDlSize)
        var checkView: View? = itemView.findViewById(R.id.viewCheck)
        var fragmentRunning: View? = itemView.findViewById(R.id.fragmentRunning)

    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * onItemClick is only called for a click while on mobile data without permission.
     * onSelectNumChange is called after each selection toggle in check mode.
     */
    interface OnItemClickListener {
        fun onItemClick(task: DownloadEntity)
        fun onSelectNumChange()
    }

    private fun loadCoverImage(iv: ImageView, downloadBean: DownloadEntity) {
        ImageUtils.loadImageCenterCrop(iv, downloadBean.albumImage)
    }

    companion object {
        /**
         * These values are only compared within this adapter, so they only need to differ from
         * each other.
         */
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
        const val TAG = "DlRunningAdapter"
    }
}
