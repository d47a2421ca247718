/*
 * Loads related videos for a video id over the network and lists them vertically, with a loading
 * view that switches to an error-and-retry state on failure. setRecommendList empties and hides
 * the list before each request. The request callback fills the shared list and either refreshes
 * the adapter or creates it on the first success, and detaching cancels the pending request and
 * empties the list. The adapter holds the same ArrayList instance as the field, so the list is
 * changed in place and never replaced.
 */
package com.sollano.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollano.main.R
import com.sollano.main.adapter.RecommendPortraitListAdapter
import com.sollano.main.databinding.ViewVideoRecommendBinding
import com.sollano.main.interfaces.OnRecommendClickListener
import com.sollano.main.mvvm.model.RelatedVideo
import com.sollano.main.mvvm.model.VideoRecommendModel
import com.sollano.retrofit.RetrofitCallback
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class VideoRecommendView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    /**
     * This is initialised before the init block runs, because Kotlin runs property initialisers
     * and init blocks in declaration order, so binding's views are ready there.
     */
    val binding = DataBindingUtil.inflate<ViewVideoRecommendBinding>(
        LayoutInflater.from(context), R.layout.view_video_recommend, this, true
    )

    var onRecommendClickListener: OnRecommendClickListener? = null
    private var list: ArrayList<RelatedVideo> = ArrayList()
    var disposable: Disposable? = null

    init {
        binding.recyclerRecommend.layoutManager = LinearLayoutManager(context)
    }

    fun setRecommendList(videoId: Long) {
        list.clear()
        // Notifying right after clearing keeps the adapter from showing rows for positions the now
        // empty list no longer has.
        binding.recyclerRecommend.adapter?.notifyDataSetChanged()
        binding.recyclerRecommend.visibility = View.GONE
        doHttpRecommend(videoId)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
        list.clear()
        binding.recyclerRecommend.adapter?.notifyDataSetChanged()
    }

    private var isLifecycleInit = true

    /**
     * Each call disposes the previous request before overwriting disposable, so only the latest
     * request is live and can be cancelled on detach.
     */
    private fun doHttpRecommend(videoId: Long) {
        disposable?.dispose()
        disposable = VideoRecommendModel.getRecommendList(videoId,
            object : RetrofitCallback<ArrayList<RelatedVideo>> {

                override fun onFailed(ex: Throwable) {
                    binding.loadingView.hideLoading()
                    showError(videoId)
                }

                override fun onSuccess(t: ArrayList<RelatedVideo>) {
                    // An empty result leaves the list hidden, as setRecommendList left it, and
                    // only removes the loading indicator.
                    if (t.isNotEmpty()) {
                        binding.recommendContainer.visibility = View.VISIBLE
                        binding.recyclerRecommend.visibility = View.VISIBLE
                        if (binding.recyclerRecommend.adapter != null) {
                            list.clear()
                            list.addAll(t)
                            binding.recyclerRecommend.adapter?.notifyDataSetChanged()
                        } else {
                            list.addAll(t)
                            val adapter = RecommendPortraitListAdapter(list)
                            // The click listener is copied once here, so assigning
                            // onRecommendClickListener after the first successful load does not
                            // reach the adapter.
                            adapter.onRecommendClickListener = onRecommendClickListener
                            adapter.onRequestLoadAdListener = object :
                                RecommendPortraitListAdapter.OnRequestLoadAdListener {
                                override fun onLoadAd(index: Int) {
                                    // Posting defers the item refresh to a later queue turn
                                    // instead of notifying inside the adapter's own callback.
                                    binding.recyclerRecommend?.post {
                                        adapter.notifyItemChanged(index)
                                    }
                                }
                            }
                            binding.recyclerRecommend.adapter = adapter
                        }
                    }
                    binding.loadingView.hideLoading()
                }
            })
    }

    private fun showError(videoId: Long) {
        binding.loadingView.hideLoading()
        binding.loadingView.showErrorStatus(resources.getString(R.string.error_no_network),
            resources.getString(R.string.btn_retry)) {
            binding.loadingView.showLoading()
            doHttpRecommend(videoId)
        }
    }
}
