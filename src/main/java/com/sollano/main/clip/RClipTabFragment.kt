/*
 * Shows a vertically paged feed of short video clips and moves one shared player into whichever
 * item is snapped into view. On resume, delayLoadData registers LiveData observers and then
 * requests the pager; a non-null pager result triggers the first video fetch, and the first
 * non-empty list builds the adapter once in initUI. Load-more results are appended to the existing
 * adapter. Playback is started by calling performClick on the visible item's cover, which leads to
 * playVideo through the adapter listener; the first load, a return to the fragment and a scroll
 * that comes to rest all use this path. mPlayUrl holds the loaded url so that repeated clicks are
 * ignored, and it is cleared when playback stops or an ad finish item is reached.
 */
package com.sollano.main.clip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.base.BaseFragment
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.widget.LoadingStatusView
import com.sollano.common.widget.WrapContentLinearLayoutManager
import com.sollano.main.R
import com.sollano.main.clip.ClipFullAdapter.ADViewHolderFinish
import com.sollano.main.clip.ClipFullAdapter.ClipViewHolder
import com.sollano.main.clip.bean.NewClipInfo
import com.sollano.videoplayer.clip.ClipVideoPlayer
import kotlinx.android.synthetic.main.fragment_clip_new2.*

@Route(path = "/fragment/clips_tab_recommend")
class RClipTabFragment : BaseFragment() {

    companion object {
        const val TAG = "ClipFragmentNew"
    }

    // Created lazily on first use and reused for every item; it needs the fragment to be attached,
    // because context!! throws otherwise.
    private val player by lazy { ClipVideoPlayer(context!!) }
    private var mAdapter: ClipFullAdapter? = null

    val viewModel: ClipViewModelNew by viewModels()

    // playVideo returns early when asked for the same url, so this must go back to null whenever
    // the player leaves its item, or that clip cannot start again.
    var mPlayUrl: String? = null

    private fun delayLoadData() {
        // A set adapter means the first list has already arrived, so later resumes skip all
        // loading; until then, each resume retries from fetchPager.
        if (clip_xrv.adapter != null) return

        viewModel.initAd()
        loadingView.showLoading()

        initPlayListener()

        val uiRefreshData = viewModel.uiRefreshData
        // Each resume reaches this point while no adapter exists, so the check keeps observers
        // from being added a second time.
        if (!uiRefreshData.hasActiveObservers()) {
            // The emitted value is ignored; any emission ends the load-more footer.
            uiRefreshData.observe(this, Observer { index ->
                clip_xrv.loadMoreComplete()
            })
        }

        val videoData = viewModel.videoData
        if (!videoData.hasActiveObservers()) {
            videoData.observe(this, Observer<ArrayList<NewClipInfo>?> { list ->
                loadingView.hideLoading()
                // A null or empty first page offers a retry dialog that calls fetchVideoFirst
                // again.
                if (list.isNullOrEmpty()) {
                    showErrorDialog(false)
                    return@Observer
                }
                initUI(list)
            })
        }

        val moreVideoData = viewModel.moreVideoData
        if (!moreVideoData.hasActiveObservers()) {
            moreVideoData.observe(this, Observer<ArrayList<NewClipInfo>?> { list ->
                if (list.isNullOrEmpty()) {
                    AlertUtils.alert(AppUtils.getLocalString(R.string.error_net))
                    return@Observer
                }
                // Later pages are appended to the existing adapter.
                mAdapter?.refreshData(list)
            })
        }

        val pagerData = viewModel.pagerData
        if (!pagerData.hasActiveObservers()) {
            // Request order is fetchPager, then pagerData, then fetchVideoFirst, then videoData,
            // then initUI. A null type means the pager step failed, and the retry repeats that
            // step.
            pagerData.observe(this, Observer { type ->
                if (type == null) {
                    loadingView.hideLoading()
                    showErrorDialog(true)
                    return@Observer
                }
                viewModel.fetchVideoFirst()
            })
        }

        viewModel.fetchPager()
    }

    private fun initListener() {
        mAdapter?.mListener = object : INewClipClickListener {
            override fun fetchAd(position: Int, clipPlayBean: NewClipInfo) {
                // RecyclerView throws if notifyItemChanged is called during a layout pass, so in
                // that case the rebind is posted until after layout.
                clipPlayBean.adUtils = viewModel.fetchAd()
                if (clip_xrv.isComputingLayout) {
                    clip_xrv.post {
                        mAdapter?.notifyItemChanged(position)
                    }
                } else {
                    mAdapter?.notifyItemChanged(position)
                }
            }

            override fun itemClick(holder: ClipViewHolder, position: Int, playUrl: String) {
                playVideo(holder, position, playUrl)
            }
        }
        clip_xrv.setLoadingMoreEnabled(true)
        // Pull refresh is disabled, which is why onRefresh is empty.
        clip_xrv.setPullRefreshEnabled(false)

        clip_xrv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
            }

            override fun onLoadMore() {
                viewModel.fetchVideoMore()
            }
        })

        clip_xrv.addOnChildAttachStateChangeListener(ClipChildAttachListener())
        clip_xrv.addOnScrollListener(ScrollerChange())
    }

    private fun initPlayListener() {
        player.showControler(false)
        player.onVideoCompleteListener = object : ClipVideoPlayer.OnVideoCompleteListener {
            override fun onVideoComplete(): Boolean {
                return false
            }
        }
        player.onVideoErrorListener = object : ClipVideoPlayer.OnVideoErrorListener {
            override fun onVideoError(type: Int) {
                LogCat.d("ClipFragmentNew videoPlayer onErke'jiror......>")
                player.showVideoPlayerErrorStatus()
            }
        }
        player.onVideoPreparedListener = object : ClipVideoPlayer.OnVideoPreparedListener {
            override fun onVideoPrepared() {
                LogCat.d("ClipFragmentNew videoPlayer onVideoPrepared.........>")
                // Once the video is prepared, the item's cover image is hidden so that the video
                // shows.
                PlayerUtils.dismissImageItem(player)
            }
        }
    }

    private fun initUI(newClipInfos: ArrayList<NewClipInfo>) {
        // A second emission of videoData must not replace the adapter or reattach the listeners.
        if (clip_xrv.adapter != null) return
        val layoutManager = WrapContentLinearLayoutManager(context)
        clip_xrv.layoutManager = layoutManager
        mAdapter = ClipFullAdapter(newClipInfos)
        clip_xrv.adapter = mAdapter
        // PagerSnapHelper throws if a fling listener is already set, so it is attached only when
        // none exists.
        if (clip_xrv.onFlingListener == null) {
            val linearSnapHelper = PagerSnapHelper()
            linearSnapHelper.attachToRecyclerView(clip_xrv)
        }
        initListener()

        // The 100 ms delay lets the first layout finish so that a holder exists for the first
        // visible position; clicking its cover starts the first clip.
        clip_xrv.postDelayed({
            if (clip_xrv == null) {
                return@postDelayed
            }
            val position = layoutManager.findFirstVisibleItemPosition()
            val holder = clip_xrv.findViewHolderForAdapterPosition(position)
            if (holder is ClipViewHolder) {
                holder.binding.videoCoverIv.performClick()
            }
        }, 100)

    }

    private fun playVideo(holder: ClipViewHolder, position: Int, playUrl: String) {
        LogCat.d("ClipFragmentNew,mPlayUrl: $mPlayUrl---playUrl=$playUrl")
        // Clicking the item that is already playing does nothing.
        if (mPlayUrl != null && mPlayUrl == playUrl) return

        preLoadNext(position)

        LogCat.d("playVideo: $playUrl")
        // The player is stopped and removed from its previous parent first; addView throws if the
        // view still has a parent.
        resetPlayToImage(player)

        holder.binding.preLoading.visibility = View.VISIBLE
        holder.binding.videoCoverIv.visibility = View.VISIBLE
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, //设置布局中播放器的大小
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        holder.binding.videoPlayerRoot.removeAllViews()
        holder.binding.videoPlayerRoot.addView(player, lp)
        // The empty string and 0L are passed as they stand.
        player.playDownloadM3u8(playUrl, "", 0L)

        mPlayUrl = playUrl
    }

    private fun playerPause(isPlay: Boolean) {
        // false stops playback, clears mPlayUrl so the next click is not ignored, and stops the
        // view model's tasks. true restarts the visible item the same way initUI does.
        if (!isPlay) {
            resetPlayToImage(player)
            mPlayUrl = null
            viewModel.stopAllTask()
        } else {
            // Only runs once the adapter holds items; before the first load nothing is clicked.
            if (clip_xrv.adapter != null && clip_xrv.adapter!!.itemCount > 0) {
                clip_xrv.postDelayed({
                    if (clip_xrv == null) {
                        return@postDelayed
                    }
                    val layoutManager = clip_xrv.layoutManager as LinearLayoutManager
                    val position = layoutManager.findFirstVisibleItemPosition()
                    val holder = clip_xrv.findViewHolderForAdapterPosition(position)
                    if (holder is ClipViewHolder) {
                        holder.binding.videoCoverIv.performClick()
                    }
                }, 100)
            }
        }
    }

    // Hands the full list and the current position to the view model, which chooses what to
    // preload.
    private fun preLoadNext(position: Int) {
        viewModel.preLoadVideo(mAdapter?.clipPlayList, position)
    }

    // Stops the video, shows the cover again, and detaches the player so it can be moved into
    // another item.
    private fun resetPlayToImage(player: ClipVideoPlayer?) {
        if (player != null) {
            player.stopPlayback()
            PlayerUtils.showImageItem(player)
            PlayerUtils.removeSelfFromParent(player)
        }
    }

    private fun showErrorDialog(isPager: Boolean) {
        // A failure that arrives while the fragment is not resumed shows no dialog; the next
        // resume calls fetchPager again because no adapter exists yet.
        if (!isResumed) return
        showSimpleErrorDialog(
            getString(R.string.dialog_title_tip), getString(R.string.error_net),
            View.OnClickListener {
                // The retry shows loading again and repeats only the step that failed: the pager
                // when isPager is true, otherwise the first video page.
                loadingView.showLoading()
                if (isPager) {
                    viewModel.fetchPager()
                } else {
                    viewModel.fetchVideoFirst()
                }
                errorDialog?.dismiss()
            },
            View.OnClickListener {
                errorDialog?.dismiss()
            })
    }

    // Once a snap settles, the first visible item decides what happens: a clip item is clicked to
    // play, and an ad finish item clears mPlayUrl so the previous clip can replay when the user
    // scrolls back.
    inner class ScrollerChange : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    try {
                        if (mAdapter == null) return
                        if (mAdapter!!.clipPlayList.isNullOrEmpty()) {
                            LogCat.d("XXXx adapterInfoList" + "adapter")
                            return
                        }
                        val layoutManager =
                            clip_xrv.layoutManager as LinearLayoutManager
                        val position = layoutManager.findFirstVisibleItemPosition()
                        LogCat.d("onScrollStateChanged position1=$position")
                        val holder = clip_xrv.findViewHolderForAdapterPosition(position)
                        if (holder is ClipViewHolder) {
                            LogCat.d("onScrollStateChanged ClipListAdapter=")
                            // Posted with a 0 delay so the click runs after the scroll callback
                            // returns.
                            holder.binding.videoCoverIv.postDelayed({
                                holder.binding.videoCoverIv.performClick()
                            }, 0)
                            return
                        }
                        if (holder is ADViewHolderFinish) {
                            LogCat.d("onScrollStateChanged ADViewHolderFinish=")
                            mPlayUrl = null
                            return
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AnalyseUtils.onEvent("clip_scroll_error")
                    }
                }
            }
        }
    }

    inner class ClipChildAttachListener : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(item: View) {
        }

        /**
         * When a row carrying the player scrolls out of the window, the player is stopped and
         * detached so it does not keep playing offscreen.
         */
        override fun onChildViewDetachedFromWindow(item: View) {
            if (item is ViewGroup) {
                val videoPlayerGroup = item.findViewById<ViewGroup>(R.id.videoPlayer_root)
                if (videoPlayerGroup != null && videoPlayerGroup.childCount != 0) {
                    // The player is only ever added as the container's sole child, so index 0 is
                    // where it sits.
                    val videoPlayer = videoPlayerGroup[0]
                    if (videoPlayer is ClipVideoPlayer) {
                        resetPlayToImage(videoPlayer)
                    }
                }
            }
        }
    }

    override fun getTabResId(): Int? {
        return R.drawable.selector_icon_discovery
    }

    override fun getTitle(): String? {
        return AppUtils.getLocalString(R.string.tab_recommend_name)
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View? {
        return inflater?.inflate(R.layout.fragment_clip_new2, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        player.stopPlayback()
        player.destroy()
        // The adapter's current list is passed so the view model can release data tied to it.
        viewModel.clearData(mAdapter?.clipPlayList)
    }

    override fun onPause() {
        super.onPause()
        // The page is committed before playback is stopped and mPlayUrl is cleared.
        viewModel.commitCurrentPage()
        player.pause()
        playerPause(false)
    }

    override fun onResume() {
        super.onResume()
        delayLoadData()
        playerPause(true)
    }

    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding? {
        // Returns no binding; the layout is inflated in createView instead.
        return null
    }
}
