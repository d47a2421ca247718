/*
 * Shows a scrolling list of clip videos for one category taken from the fragment arguments. It
 * plays a tapped clip in a single player from ClipPlayerManager that is moved into that row, and
 * loads ads into ad rows when scrolling stops. On the first resume, delayLoadData reads the
 * category, hooks the player's listeners and registers observers on the view model's LiveData. It
 * then requests the pager, whose non-null result triggers the first video fetch; that result fills
 * adapterInfoList and builds the adapter, and later load-more and long-video results update the
 * same list through the adapter. Pausing, a playing row leaving the window, or destroying the
 * fragment stops the player.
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
import com.alibaba.android.arouter.facade.annotation.Route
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
import java.util.ArrayList

/**
 * Path under which ARouter resolves this fragment.
 */
@Route(path = "/fragment/clips_tab_other")
class ClipTabFragment : BaseFragment() {
    companion object {
        const val TAG = "NewClipTabFragment"
    }

    /**
     * Assigned in onAttach, so it is ready before onResume, onPause and onDestroy use it without
     * checks.
     */
    lateinit var viewModel: ClipOtherViewModel

    /**
     * No data binding is used; the layout comes from createView and views are looked up by id.
     */
    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding? {
        return null
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View? {
        return inflater?.inflate(R.layout.fragment_new_clip_tab, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(ClipOtherViewModel::class.java)

    }

    /**
     * Category read from the arguments in delayLoadData; its type picks what the view model
     * fetches.
     */
    private var mClipTitleBean: Cate? = null

    /**
     * Given to ClipListAdapter when it is built; displayUI clears and refills this same list
     * object and then only notifies the adapter, and ScrollerChange indexes into it to attach ads.
     */
    private var adapterInfoList = ArrayList<NewClipInfo>()
    /**
     * Adapter position of the row most recently given the player in playVideo; -1 until a clip is
     * played.
     */
    var playingPosition = -1
    var adapter: ClipListAdapter? = null
    /**
     * Hidden by the prepared listener set in initPlayListener.
     */
    var mVideoCoverRl: RelativeLayout? = null
    /**
     * Category type copied from the argument; used for load-more fetches and for committing the
     * page on pause.
     */
    var mType = 0

    override fun onDestroy() {
        super.onDestroy()
        // The player belongs to ClipPlayerManager rather than to this fragment, so it is stopped
        // explicitly here.
        ClipPlayerManager.instance.player.stopPlayback()
        adapterInfoList.clear()
        viewModel.clearData(adapterInfoList)
    }

    override fun onPause() {
        super.onPause()
        // The page is committed before playback is paused and stopped.
        viewModel.commitCurrentPage(mType)
        ClipPlayerManager.instance.player.pause()
        playerPause(false)
    }

    override fun onResume() {
        super.onResume()
        // delayLoadData returns early once the list has an adapter, so data is only loaded on a
        // resume where the list has none; later resumes reload nothing.
        delayLoadData()
        // With true, playerPause does nothing, so playback is not resumed automatically.
        playerPause(true)
    }


    private fun delayLoadData() {
        if (requireView().findViewById<XRecyclerView>(R.id.clipRc).adapter != null) {
            return
        }
        LogCat.d("ClipTabFragment model=" + viewModel)
        // Cleared so initAdapter builds a fresh adapter for the list that has none.
        adapter = null
        arguments?.let { it ->
            val cate = it.getParcelable<Cate?>("clip_video_title")

            cate?.let { bean ->
                mType = cate.type
                val player = ClipPlayerManager.instance.player
                player ?: throw NullPointerException()
                initPlayListener(player)

                mClipTitleBean = bean


                // Each observer is added only when the LiveData has no active observer, so
                // repeated calls do not stack duplicates; observers are bound to the fragment's
                // lifecycle.
                viewModel.uiRefreshData.let {
                    if (!it.hasActiveObservers()) {
                        it.observe(this, object : Observer<Int?> {
                            override fun onChanged(t: Int?) {
                                // Any emission, whatever its value, ends the list's load-more
                                // spinner.
                                requireView().findViewById<XRecyclerView>(R.id.clipRc).loadMoreComplete()
                            }
                        })
                    }
                }
                //收到首页数据
                viewModel.videoData.let {
                    // Read only for logging; the list is shown through the observer below.
                    val value = it.value
                    LogCat.d("ClipTabFragment,value=" + value?.size)
                    if (!it.hasActiveObservers()) {
                        it.observe(this, object : Observer<ArrayList<NewClipInfo>?> {
                            override fun onChanged(t: ArrayList<NewClipInfo>?) {
                                LogCat.d("ClipTabFragment Observer=" + t?.size)
                                requireView().findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                                // Null or empty first page shows the error dialog with isPager
                                // false, so its retry calls fetchVideoFirst.
                                if (t.isNullOrEmpty()) {
                                    showErrorDialog(false, bean.type)
                                } else {
                                    displayUI(t)
                                }

                            }
                        })
                    }
                }

                viewModel.longVideoData.let {
                    if (!it.hasActiveObservers()) {
                        it.observe(this, object : Observer<ArrayList<NewClipInfo>?> {
                            override fun onChanged(t: ArrayList<NewClipInfo>?) {
                                // The delivered list itself is not used; a non-empty result only
                                // asks the adapter to redraw.
                                t ?: return
                                if (t.isNullOrEmpty()) {
                                    return
                                }
                                adapter?.notifyDataSetChanged()
                            }
                        })
                    }
                }

                viewModel.moreVideoData.let {
                    if (!it.hasActiveObservers()) {
                        it.observe(this, object : Observer<ArrayList<NewClipInfo>?> {
                            override fun onChanged(t: ArrayList<NewClipInfo>?) {
                                requireView().findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                                // Null means the load-more request failed and only an alert is
                                // shown; an empty list still goes to refreshData.
                                t ?: run {
                                    AlertUtils.alert(AppUtils.getLocalString(R.string.error_net))
                                    return
                                }
                                adapter?.refreshData(t)
                            }
                        })
                    }
                }

                viewModel.pagerData.let {
                    if (!it.hasActiveObservers()) {
                        it.observe(this, object : Observer<Int?> {
                            override fun onChanged(t: Int?) {
                                LogCat.d("ClipTabFragment pagerData $t")
                                // Null means the pager request failed, and the dialog's retry
                                // calls fetchPager; any non-null value just triggers the first
                                // video fetch for the category.
                                t ?: run {
                                    requireView().findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                                    showErrorDialog(true, bean.type)
                                    return
                                }
                                viewModel.fetchVideoFirst(bean.type)
                            }
                        })
                    }
                }

                LogCat.d("ClipTabFragment fetchPager")
                // The loading view stays until the first-page result, a pager failure or a
                // load-more result hides it.
                requireView().findViewById<LoadingStatusView>(R.id.loadingView).showLoading()
                viewModel.fetchPager(bean.type)

            }
        }
    }


    /**
     * When scrolling stops, scans the visible rows for ad holders and shows an ad that is already
     * loaded or starts loading one.
     */
    inner class ScrollerChange : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            try {
                if (adapter == null) {
                    return
                }
                adapter ?: throw NullPointerException()
                // Lists of two or fewer rows are skipped.
                if (adapter!!.itemCount <= 2) {
                    return
                }
                val layoutManager = requireView().findViewById<XRecyclerView>(R.id.clipRc).layoutManager as LinearLayoutManager
                val startPosition = layoutManager.findFirstVisibleItemPosition()
                val endPosition = layoutManager.findLastVisibleItemPosition()
                LogCat.d("onScrollStateChanged position1=$startPosition position2=$endPosition")
                for (position in startPosition..endPosition) {
                    val viewHolder = requireView().findViewById<XRecyclerView>(R.id.clipRc).findViewHolderForAdapterPosition(position)
                    if (viewHolder is ClipListAdapter.ADViewHolder) {
                        // The holder's adapter position is shifted down by one to index
                        // adapterInfoList; for example an ad holder at position 5 uses list item
                        // 4.
                        val adDataPos = position - 1
                        if (adDataPos <= adapterInfoList.size - 1) {
                            val adapterBean = adapterInfoList[adDataPos]
                            if (adapterBean.adUtils != null) {
                                // Rebinds that row with payload 10; the scan stops here only when
                                // an ad was already loaded, so one idle scroll can start loads for
                                // several ad rows.
                                adapter?.notifyItemChanged(adDataPos, 10)
                                break
                            } else {
                                // A new AdUtils per attempt is stored on the item only on success,
                                // so a failed row is tried again on the next idle scroll.
                                val addUtils = AdUtils()
                                viewModel.loadAd(addUtils, object : ClipOtherViewModel.ILoadAdCallback {
                                    override fun onLoadFailed(errorCode: Int) {
                                        LogCat.d("NewClipTabFragment onAdLoadFailed errorCode=$errorCode")
                                        adapter?.notifyItemChanged(adDataPos, 10)
                                    }

                                    override fun onLoadSuccess() {
                                        // The bounds are checked again because the list can be
                                        // cleared or refilled by displayUI or onDestroy while the
                                        // ad loads.
                                        if (adDataPos <= adapterInfoList.size - 1 && adDataPos >= 0) {
                                            val adapterBean = adapterInfoList[adDataPos]
                                            adapterBean.adUtils = addUtils
                                            adapter?.notifyItemChanged(adDataPos, 10)
                                        }
                                    }

                                })
                            }

                        }

                    }
                }

            } catch (e: Exception) {
                // Any failure in the scan is caught, logged and reported as the analytics event
                // clip_scroll_error.
                e.printStackTrace()
                AnalyseUtils.onEvent("clip_scroll_error");
            }
        }
    }


    private fun displayUI(value: ArrayList<NewClipInfo>) {
        requireView().findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
        // The list is refilled in place rather than replaced, as the adapter was given this list
        // object.
        adapterInfoList.clear()
        adapterInfoList.addAll(value)
        initAdapter()
    }

    /**
     * The first call wires the layout manager, adapter, load-more, item clicks and the attach and
     * scroll listeners; later calls only notify the adapter.
     */
    private fun initAdapter() {
        if (adapter == null) {
            requireView().findViewById<XRecyclerView>(R.id.clipRc).layoutManager = LinearLayoutManager(context)
            adapter = ClipListAdapter(context ?: throw NullPointerException(), adapterInfoList)
            requireView().findViewById<XRecyclerView>(R.id.clipRc).adapter = adapter
            // Pull-to-refresh is off, so onRefresh below is left empty.
            requireView().findViewById<XRecyclerView>(R.id.clipRc).setPullRefreshEnabled(false)
            requireView().findViewById<XRecyclerView>(R.id.clipRc).setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onLoadMore() {
                    // The result arrives through moreVideoData, and uiRefreshData ends the
                    // spinner.
                    viewModel.fetchVideoMore(mType)
                }

                override fun onRefresh() {
                }
            })


            adapter?.mListener = object : IClipItemClickListener {
                override fun itemClick(position: Int, videoInfo: NewClipInfo, playUrl: String, title: String?, videoPlayerRoot: FrameLayout, videoCoverIv: RelativeLayout) {
                    playVideo(position, videoInfo, playUrl, title, videoPlayerRoot, videoCoverIv)
                }

                override fun shareClick() {
                    share()
                }

                override fun onSeeLongVideo(longVideoInfo: LongVideoInfo) {

                    // A movie_id of zero or less has no detail page to open, so the tap is
                    // ignored.
                    if (longVideoInfo.movie_id <= 0L) {
                        return
                    }
                    val bundle = bundleOf("videoId" to longVideoInfo.movie_id, "video_eps" to longVideoInfo.eps)
                    LogCat.d("$TAG,onSeeLongVideo movie_id=" + longVideoInfo.movie_id + ",eps=" + longVideoInfo.eps + ",sid=" + longVideoInfo.id)
                    ARouter.getInstance().build("/activity/videoDetail")
                            .with(bundle)
                            .navigation()

                }

            }
            // Stops the player when the row holding it leaves the window.
            requireView().findViewById<XRecyclerView>(R.id.clipRc).addOnChildAttachStateChangeListener(ClipChildAttachListener())
            requireView().findViewById<XRecyclerView>(R.id.clipRc).addOnScrollListener(ScrollerChange())
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initPlayListener(player: ClipVideoPlayer) {
        // Calls the manager's player directly; the only caller passes that same player as the
        // argument.
        ClipPlayerManager.instance.player.showControler(true)
        player.onVideoCompleteListener = object : ClipVideoPlayer.OnVideoCompleteListener { override fun onVideoComplete() = true }

        player.onVideoErrorListener = object : ClipVideoPlayer.OnVideoErrorListener {
            override fun onVideoError(errorMessage: Int) {
                // Any error code only switches the player to its error display.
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
     * Moves the single player into the tapped row: stop, detach from its current parent, clear the
     * row's container, add it full size, then play.
     */
    private fun playVideo(position: Int, videoInfo: NewClipInfo, playUrl: String, title: String?, videoPlayerRoot: FrameLayout, videoCoverRl: RelativeLayout) {
        PlayerUtils.showCover(ClipPlayerManager.instance.player)
        val player = ClipPlayerManager.instance.player
        player.stopPlayback()
        PlayerUtils.removeSelfFromParent(player)
        // Hidden through post, so the change runs on a later pass of the view's message queue.
        videoCoverRl.post {
            videoCoverRl.visibility = View.GONE
        }
        playingPosition = position
        LogCat.d("NewClipTabFragment" + "playingPosition= $playingPosition")

        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Clearing first leaves the player as the container's only child.
        videoPlayerRoot.removeAllViews()
        videoPlayerRoot.addView(ClipPlayerManager.instance.player, params)
        ClipPlayerManager.instance.player.play(playUrl, title, 0L)
    }


    inner class ClipChildAttachListener : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewDetachedFromWindow(item: View) {
            if (item is ViewGroup) {
                val videoPlayerRoot = item.findViewById<ViewGroup>(R.id.videoPlayer_root)
                // Rows with no player container, or an empty one, are ignored; a detached row with
                // a filled container stops playback and shows the cover.
                if (videoPlayerRoot == null || videoPlayerRoot.childCount == 0) {
                    return
                }
                ClipPlayerManager.instance.player.stopPlayback()
                PlayerUtils.showCover(ClipPlayerManager.instance.player)
            }
        }

        override fun onChildViewAttachedToWindow(item: View) {

        }

    }

    /**
     * Only the false case acts: playback stops and the cover is shown.
     */
    private fun playerPause(isResumed: Boolean) {
        if (!isResumed) {
            ClipPlayerManager.instance.player.stopPlayback()
            PlayerUtils.showCover(ClipPlayerManager.instance.player)
        }
    }

    var shareDialog: ShareDialogFragment? = null
    /**
     * Reuses one dialog: returns while it is added, and builds a new one through ARouter when none
     * exists or it is detached.
     */
    private fun share() {
        if (shareDialog != null && shareDialog != null) {
            if (shareDialog?.isAdded == true) {
                return
            }
        }

        if (shareDialog == null || (shareDialog != null && shareDialog!!.isDetached)) {
            // The share URL is formed from a string resource formatted with the app's channel
            // value.
            val navigation = ARouter.getInstance().build("/fragment/share").withString("shareUrl", String.format(AppUtils.getLocalString(R.string.video_share_url), AppUtils.getChannelValue())).navigation()
            shareDialog = navigation as ShareDialogFragment
        }
        // Nothing is shown when the fragment has no fragment manager.
        fragmentManager?.let {
            shareDialog?.show(it, "share")
        }


    }

    /**
     * pos carries the category type; nothing is shown unless the fragment is resumed.
     */
    private fun showErrorDialog(isPager: Boolean, pos: Int) {
        if (!isResumed) {
            return
        }
        // Retry shows the loading view and repeats fetchPager or fetchVideoFirst for that type,
        // then dismisses; cancel only dismisses.
        showSimpleErrorDialog(getString(R.string.dialog_title_tip), getString(R.string.error_net), View.OnClickListener {
            requireView().findViewById<LoadingStatusView>(R.id.loadingView).showLoading()
            if (isPager) {
                viewModel?.fetchPager(pos)
            } else {
                viewModel?.fetchVideoFirst(pos)
            }

            errorDialog?.dismiss()
        }, View.OnClickListener {
            errorDialog?.dismiss()
        })
    }

}
