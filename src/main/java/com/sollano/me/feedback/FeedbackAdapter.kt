/*
 * Renders the feedback thread as chat rows in a RecyclerView. Each FeedbackInfo becomes either a
 * user row or a system row, chosen by roleId, and an empty list is shown as a single placeholder
 * row instead of nothing. The list is the reference the caller passes in, so the caller edits it
 * and then makes the notify calls; the adapter itself never changes it.
 */
package com.sollano.me.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sollano.common.tools.AppUtils
import com.sollano.me.R
import com.sollano.me.databinding.ItemFeedbackEmptyBinding
import com.sollano.me.databinding.ItemFeedbackMeBinding
import com.sollano.me.databinding.ItemFeedbackSysBinding

class FeedbackAdapter(var context: Context, feedbackInfos: List<FeedbackInfo>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes; FEEDBACK_EMPTY is returned only while the list is empty.
     */
    companion object {
        const val TYPE_ME = 1
        const val TYPE_SYS = 2
        const val FEEDBACK_EMPTY = 3
    }

    private var feedbackInfos: List<FeedbackInfo> = feedbackInfos

    override fun getItemCount(): Int {
        // An empty list counts as one row so the placeholder shows: 0 items give 1 row, and 3
        // items give 3 rows.
        return if (feedbackInfos.isEmpty()) 1 else feedbackInfos.size
    }

    override fun getItemViewType(position: Int): Int {
        if (feedbackInfos.isEmpty()) return FEEDBACK_EMPTY
        // Only roleId 1 is the user; any other value, including the default 0, renders as a system
        // row.
        return if (feedbackInfos[position].roleId == 1) TYPE_ME else TYPE_SYS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ME -> {
                val mBinding: ItemFeedbackMeBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_feedback_me,
                    parent,
                    false
                )
                MeViewHolder(mBinding)
            }

            TYPE_SYS -> {
                val binding: ItemFeedbackSysBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_feedback_sys,
                    parent,
                    false
                )
                SysViewHolder(binding)
            }

            else -> {
                // Any type other than TYPE_ME or TYPE_SYS, in practice FEEDBACK_EMPTY, gets the
                // placeholder layout.
                val binding: ItemFeedbackEmptyBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_feedback_empty,
                    parent,
                    false
                )
                EmptyViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder holder is skipped: it has no data, and indexing the empty list at
        // position 0 would throw.
        when (holder) {
            is MeViewHolder -> holder.bind(feedbackInfos[position])
            is SysViewHolder -> holder.bind(feedbackInfos[position])
        }
    }

    inner class MeViewHolder(var binding: ItemFeedbackMeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(feedbackInfo: FeedbackInfo) {
            (binding.userContentTv).text =feedbackInfo.msg
            // actionDate is in seconds
            feedbackInfo.actionDate?.let {
                // Converts to milliseconds before formatting, so 90 becomes 90000. A null
                // actionDate leaves the time text unchanged, which on a recycled row is the
                // previous item's time.
                val timer = it * 1000
                (binding.userTimeTv).text = AppUtils.feedbackTime(timer)
            }
        }
    }

    inner class SysViewHolder(var binding: ItemFeedbackSysBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Works like MeViewHolder but writes the time into sysTimeTv of the system layout.
         */
        fun bind(feedbackInfo: FeedbackInfo) {
            (binding.userContentTv).text = feedbackInfo.msg
            feedbackInfo.actionDate?.let {
                val timer = it * 1000
                (binding.sysTimeTv).text = AppUtils.feedbackTime(timer)
            }
        }
    }

    inner class EmptyViewHolder(binding: ItemFeedbackEmptyBinding) : RecyclerView.ViewHolder(binding.root)

}
