/*
 * Shows a scrolling list of short clips and plays them inline with a single shared player from
 * ClipPlayerManager, which is moved into whichever row's container was tapped. Loading begins in
 * delayLoadData, which registers LiveData observers and then calls fetchPager. When the pagerData
 * observer runs it calls fetchVideoFirst, the videoData observer passes the result to displayUI,
 * and scrolling to the end calls fetchVideoMore, whose result arrives through moreVideoData.
 * adapterInfoList is the list the adapter reads, so it is changed in place and never replaced.
 * Rows that scroll off screen stop the player, and ad rows load their ads once scrolling goes
 * idle.
 */
package com.sollano.main.clip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.ad.AdUtils
import com.sollano.common.base.BaseFragment
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.widget.LoadingStatusView
import com.sollano.main.R
import com.sollano.main.clip.bean.NewClipInfo
import com.sollano.main.fragment.ShareDialogFragment
import com.sollano.videoplayer.clip.ClipVideoPlayer

class ClipPushFragment : BaseFragment() {
    private var adapter: ClipListAdapter? = null
    /**
     * This list object is handed to ClipListAdapter, so clearing and refilling it in displayUI
     * changes what the adapter shows, without a new adapter.
     */
    val adapterInfoList = ArrayList<NewClipInfo>()
    lateinit var viewModel: ClipOtherViewModel
    private var mVideoCoverRl: RelativeLayout? = null

    //标记当前播放的位置
    var playingPosition = -1
    private var linearLayoutManager: LinearLayoutManager? = null
    private var shareDialog: ShareDialogFragment? = null

    /**
     * Category passed to every view model fetch; delayLoadData never stores a value below 1.
     */
    private var mType: Int = 0

    /**
     * push的videoId
     */
    private var mPushVideoId: String? = null

    /**
     * Replaces the list contents and then plays the first item automatically. The caller only
     * passes non-empty data, so the non-null assertion holds there. A push video is inserted at
     * data index 0 with time 10, ahead of the fetched items.
     */
    private fun displayUI(value: ArrayList<NewClipInfo>?) {
        requireView().findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
        adapterInfoList.clear()
        adapterInfoList.addAll(value!!)
        if (!mPushVideoId.isNullOrEmpty()) {
            val info = NewClipInfo()
            info.id = mPushVideoId
            info.time = 10
            adapterInfoList.add(0, info)
        }
        initAdapter()
        linearLayoutManager?.findFirstCompletelyVisibleItemPosition()

        // The 100 ms delay gives the RecyclerView time to lay out the new rows. Adapter position 1
        // is the first data item because the list has one header. Clicking its cover runs the same
        // playVideo path as a user tap.
        requireView().findViewById<XRecyclerView>(R.id.clipRc).postDelayed(object : Runnable {
            override fun run() {
                // The fragment's view may already be gone when the delayed task runs, so it exits
                // instead of calling requireView.
                if (view?.findViewById<XRecyclerView>(R.id.clipRc) == null) {
                    return
                }
                if (adapterInfoList.size <= 0) {
                    return
                }
                val holder =
                    requireView().findViewById<XRecyclerView>(R.id.clipRc)
                        .findViewHolderForAdapterPosition(1)
                if (holder != null && holder is ClipListAdapter.ClipViewHolder) {
                    holder.binding.videoCoverIv.performClick()
                }
            }
        }, 100)
    }

    /**
     * Builds the adapter and its listeners only on the first call. Later calls just refresh,
     * because the adapter already holds adapterInfoList.
     */
    private fun initAdapter() {
        if (adapter == null) {
            requireView().findViewById<XRecyclerView>(R.id.clipRc).layoutManager =
                LinearLayoutManager(this.context)
            adapter = ClipListAdapter(this.context!!, adapterInfoList)
            requireView().findViewById<XRecyclerView>(R.id.clipRc).adapter = adapter
            // Pull-to-refresh is turned off, so only onLoadMore in this listener does any work.
            requireView().findViewById<XRecyclerView>(R.id.clipRc).setPullRefreshEnabled(false)
            requireView().findViewById<XRecyclerView>(R.id.clipRc).loadingListener = object :
                XRecyclerView.LoadingListener {
                override fun onRefresh() {}
                override fun onLoadMore() {
                    viewModel.fetchVideoMore(mType)
                }
            }
            adapter?.mListener = object : IClipItemClickListener {
                override fun itemClick(
                    position: Int,
                    videoInfo: NewClipInfo,
                    playUrl: String,
                    title: String?,
                    videoPlayerRoot: FrameLayout,
                    videoCoverRl: RelativeLayout
                ) {
                    playVideo(position, videoInfo, playUrl, title, videoPlayerRoot, videoCoverRl)
                }

                override fun shareClick() {
                    share()
                }

                // Entries whose movie_id is zero or below have no full video to open and are
                // ignored. Otherwise the detail screen is opened with the id and episode.
                override fun onSeeLongVideo(longVideoInfo: LongVideoInfo) {
                    if (longVideoInfo.movie_id <= 0) return
                    val bundle = bundleOf(
                        "videoId" to longVideoInfo.movie_id,
                        "video_eps" to longVideoInfo.eps
                    )
                    LogCat.d("NewClipTabFragment,onSeeLongVideo movie_id=" + longVideoInfo.movie_id + ",eps=" + longVideoInfo.eps + ",sid=" + longVideoInfo.id)
                    ARouter.getInstance().build("/activity/videoDetail").with(bundle).navigation()
                }
            }
            // These listeners are added once, inside the adapter == null branch, so they are not
            // stacked on every data refresh.
            requireView().findViewById<XRecyclerView>(R.id.clipRc)
                .addOnChildAttachStateChangeListener(ClipChildAttachListener())
            requireView().findViewById<XRecyclerView>(R.id.clipRc)
                .addOnScrollListener(ScrollerChange())
        } else adapter?.notifyDataSetChanged()
    }

    /**
     * Sets up the shared player's callbacks; delayLoadData calls it before loading. A playback
     * error shows the player's error status, and preparing hides the cover in mVideoCoverRl if one
     * is set.
     */
    private fun initPlayListener(player: ClipVideoPlayer) {
        ClipPlayerManager.instance.player.showControler(true)
        player.onVideoCompleteListener = object : ClipVideoPlayer.OnVideoCompleteListener {
            override fun onVideoComplete(): Boolean {
                return true
            }
        }
        player.onVideoErrorListener = object : ClipVideoPlayer.OnVideoErrorListener {
            override fun onVideoError(type: Int) {
                player.showVideoPlayerErrorStatus()
            }
        }
        player.onVideoPreparedListener = object : ClipVideoPlayer.OnVideoPreparedListener {
            override fun onVideoPrepared() {
                mVideoCoverRl?.visibility = View.GONE
            }
        }
    }


    /**
     * Moves the single player into the tapped row. It first stops playback and detaches the player
     * from its previous parent, because a View can only have one parent and addView would fail
     * otherwise.
     */
    private fun playVideo(
        position: Int,
        videoInfo: NewClipInfo,
        playUrl: String,
        title: String?,
        videoPlayerRoot: FrameLayout,
        videoCoverRl: RelativeLayout
    ) {
        PlayerUtils.showCover(ClipPlayerManager.instance.player)
        val player = ClipPlayerManager.instance.player
        player.stopPlayback()
        PlayerUtils.removeSelfFromParent(player)
        // Hiding the cover is posted, so it happens after the current layout pass and not in the
        // middle of the click handling.
        videoCoverRl.post(object : Runnable {
            override fun run() {
                videoCoverRl.visibility = View.GONE
            }
        })
        playingPosition = position
        LogCat.d("NewClipTabFragmentplayingPosition= $playingPosition")
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        videoPlayerRoot.removeAllViews()
        videoPlayerRoot.addView(ClipPlayerManager.instance.player, params)
        // Playback always starts from position 0 and does not resume from an earlier point.
        ClipPlayerManager.instance.player.play(playUrl, title, 0)
    }

    /**
     * Only isResumed == false does any work: it stops the player and shows its cover. onResume
     * passes true, so it only resumes the player.
     */
    private fun playerPause(isResumed: Boolean) {
        if (!isResumed) {
            ClipPlayerManager.instance.player.stopPlayback()
            PlayerUtils.showCover(ClipPlayerManager.instance.player)
        }
    }

    private fun share() {
        // If the dialog is already showing, nothing happens, so repeated taps do not show it
        // twice.
        if (shareDialog != null && shareDialog?.isAdded == true) {
            return
        }
        // A new share dialog is built only when none exists or the old one is detached; otherwise
        // the same instance is shown again.
        if (shareDialog == null || (shareDialog?.isDetached == true)) {
            shareDialog = ARouter.getInstance().build("/fragment/share")
                .withString(
                    "shareUrl",
                    String.format(AppUtils.getLocalString(R.string.video_share_url), AppUtils.getChannelValue())
                ).navigation() as ShareDialogFragment
        }
        val transaction = fragmentManager
        if (transaction != null) {
            shareDialog?.show(transaction, "share")
        }
    }

    /**
     * Returns null, so the layout is inflated without data binding through createView.
     */
    override fun createBinding(
        inflater: LayoutInflater?,
        root: ViewGroup?
    ): ViewDataBinding? = null

    override fun createView(inflater: LayoutInflater?, parent: ViewGroup?): View? {
        return inflater?.inflate(R.layout.fragment_new_clip_tab, parent, false)
    }

    /**
     * Must be called after the view exists, because requireView throws otherwise. Once the
     * RecyclerView has an adapter, later calls return at once, so the load runs only once per
     * view.
     */
    fun delayLoadData(pushVideoId: String?, type: Int) {
        if (requireView().findViewById<XRecyclerView>(R.id.clipRc).adapter != null) return
        mPushVideoId = pushVideoId
        // Non-positive types default to 1. For example, type 0 or -3 both become mType 1.
        mType = if (type <= 0) 1 else type
        LogCat.d("ClipTabFragment model=$viewModel")
        adapter = null
        val player = ClipPlayerManager.instance.player
        initPlayListener(player)
        // Each observer is added only while the LiveData has no active observer, so calling this
        // again while the fragment is active does not add duplicate callbacks.
        viewModel.uiRefreshData.also {
            if (!it.hasActiveObservers()) it.observe(this, Observer<Int> {
                requireView().findViewById<XRecyclerView>(R.id.clipRc).loadMoreComplete()
            })
        }
        viewModel.videoData.also { liveData ->
            val value = liveData.value
            LogCat.d("ClipTabFragment,value=${value?.size}")
            // Empty or null first-page data shows a retry dialog for the video step (isPager
            // false) and does not touch the list.
            if (!liveData.hasActiveObservers()) liveData.observe(this, Observer {
                LogCat.d("ClipTabFragment Observer=${it?.size}")
                requireView().findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                if (it.isNullOrEmpty()) {
                    showErrorDialog(false, mType)
                    return@Observer
                }
                displayUI(it)
            })
        }
        viewModel.longVideoData.also {
            if (!it.hasActiveObservers()) it.observe(this, Observer {
                if (it.isNullOrEmpty()) return@Observer
                adapter?.notifyDataSetChanged()
            })
        }
        viewModel.moreVideoData.also {
            if (!it.hasActiveObservers()) it.observe(this, Observer {
                requireView().findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                // A null more-page result shows a network error and leaves the existing rows
                // unchanged.
                if (it == null) {
                    AlertUtils.alert(AppUtils.getLocalString(R.string.error_net))
                    return@Observer
                }
                adapter?.refreshData(it)
            })
        }
        viewModel.pagerData.also {
            if (!it.hasActiveObservers()) it.observe(this, Observer {
                LogCat.d("ClipTabFragment pagerData $it")
                // A null pager result shows a retry dialog for the pager step. Otherwise the first
                // video page is requested, which is the next step of the chain.
                if (it == null) {
                    requireView().findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                    showErrorDialog(true, mType)
                    return@Observer
                }
                viewModel.fetchVideoFirst(mType)
            })
        }
        LogCat.d("ClipTabFragment fetchPager")
        requireView().findViewById<LoadingStatusView>(R.id.loadingView).showLoading()
        viewModel.fetchPager(mType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is obtained here so the lateinit field is set before delayLoadData or any
        // lifecycle callback uses it.
        viewModel = getViewModel(ClipOtherViewModel::class.java)
    }

    /**
     * Shown only while the fragment is resumed. Retry repeats the step that failed: fetchPager
     * when isPager is true, fetchVideoFirst when it is false.
     */
    private fun showErrorDialog(isPager: Boolean, type: Int) {
        if (!isResumed) return
        showSimpleErrorDialog(getString(R.string.dialog_title_tip),
            getString(R.string.error_net),
            View.OnClickListener {
                requireView().findViewById<LoadingStatusView>(R.id.loadingView).showLoading()
                if (isPager) viewModel.fetchPager(type)
                else viewModel.fetchVideoFirst(type)
                errorDialog?.dismiss()
            },
            View.OnClickListener {
                errorDialog?.dismiss()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        ClipPlayerManager.instance.player.stopPlayback()
        adapterInfoList.clear()
        // The just-cleared list is passed, so the view model is given an empty list.
        viewModel.clearData(adapterInfoList)
    }

    override fun onPause() {
        super.onPause()
        // The current page for mType is saved before playback stops.
        viewModel.commitCurrentPage(mType)
        ClipPlayerManager.instance.player.pause()
        playerPause(false)
    }

    override fun onResume() {
        super.onResume()
        ClipPlayerManager.instance.player.resume()
        playerPause(true)
    }

    companion object {
        const val TAG = "NewClipTabFragment"
    }

    /**
     * When scrolling stops, looks through the visible rows for ad rows and fills them with ads.
     * Any exception is caught and reported as the clip_scroll_error event, so a failed lookup does
     * not crash the list.
     */
    inner class ScrollerChange : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            try {
                if (adapter == null) return
                // Lists with two or fewer adapter items are skipped.
                if (adapter!!.itemCount <= 2) return
                val linearManager =
                    requireView().findViewById<XRecyclerView>(R.id.clipRc).layoutManager as LinearLayoutManager
                var position1 = linearManager.findFirstVisibleItemPosition()
                var position2 = linearManager.findLastVisibleItemPosition()
                LogCat.d(("onScrollStateChanged position1=$position1 position2=$position2"))
                for (position in position1..position2) {
                    val holder =
                        requireView().findViewById<XRecyclerView>(R.id.clipRc)
                            .findViewHolderForAdapterPosition(position)
                    if (holder is ClipListAdapter.ADViewHolder) {
                        // the list has one header item, so the data index is one less
                        val i = position - 1
                        // For example, an ad holder at adapter position 3 gives data index 2. If
                        // the list holds only 2 items, index 2 exceeds the last index 1 and the
                        // row is skipped.
                        if (i > adapterInfoList.size - 1) continue
                        val videoInfo = adapterInfoList[i]
                        // If this row already has an ad loaded, it is redrawn with payload 10 and
                        // the loop stops, so at most one ready ad row is refreshed per idle event.
                        if (videoInfo.adUtils != null) {
                            adapter?.notifyItemChanged(i, 10)
                            break
                        } else {
                            val baseUtils = AdUtils()
                            viewModel.loadAd(baseUtils, object : ClipOtherViewModel.ILoadAdCallback {
                                override fun onLoadSuccess() {
                                    // The list may have changed while the ad was loading, so the
                                    // index is checked again before the ad is attached.
                                    if (i <= adapterInfoList.size - 1 && i >= 0) {
                                        val info = adapterInfoList[i]
                                        info.adUtils = baseUtils
                                        adapter?.notifyItemChanged(i, 10)
                                    }
                                }

                                override fun onLoadFailed(errorCode: Int) {
                                    LogCat.d("NewClipTabFragment onAdLoadFailed errorCode=$errorCode")
                                    // The row is redrawn with payload 10 even when the ad fails to
                                    // load.
                                    adapter?.notifyItemChanged(i, 10)
                                }
                            })
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AnalyseUtils.onEvent("clip_scroll_error")
            }
        }
    }

    /**
     * Stops the shared player when the row holding it scrolls out of view, so audio does not keep
     * playing from an off-screen row.
     */
    inner class ClipChildAttachListener : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(item: View) {
        }

        override fun onChildViewDetachedFromWindow(item: View) {
            if (item is ViewGroup) {
                val view = item.findViewById<ViewGroup>(R.id.videoPlayer_root)
                // Only a row whose player container has a child, meaning the shared player,
                // triggers the stop. Rows that are not playing are ignored.
                if (view == null || view.childCount == 0) return
                ClipPlayerManager.instance.player.stopPlayback()
                PlayerUtils.showCover(ClipPlayerManager.instance.player)
            }
        }
    }
}
