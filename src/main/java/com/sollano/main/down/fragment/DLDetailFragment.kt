/*
 * Shows the offline download screen: a panel for the one download in progress and a list of
 * finished downloads grouped by video. On setup, initData2 fills the toolbar and then initData
 * reads finished and unfinished records from AppDownloadDb, folds finished records into albumMap
 * keyed by videoIdNew, and hands that map to DlFinishAlbumAdapter. While resumed, the fragment
 * receives DownloadEvent and NetConnectEvent through EventBus; onRxDownloadEventM3U8 updates the
 * progress panel and moves a newly finished task into albumMap. The toolbar menu toggles edit
 * mode, in which the select-all and delete buttons act on the isSelected flags of the map's
 * entries and remove the records in the background.
 */
package com.sollano.main.down.fragment

import android.os.Bundle
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.sollano.common.NetConnectEvent
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.widget.RewardedAdPlayView
import com.sollano.common.base.BaseFragment
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.MathUtils
import com.sollano.common.tools.NetworkUtils
import com.sollano.common.widget.LoadingStatusView
import com.sollano.m3u8download.bean.DownloadEvent
import com.sollano.m3u8download.db.AppDownloadDb
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.m3u8download.manager.CommonManager
import com.sollano.m3u8download.utils.DSPUtils
import com.sollano.main.R
import com.sollano.main.down.DownloadDetailActivity1
import com.sollano.main.down.adapter.DlFinishAlbumAdapter
import com.sollano.main.down.widget.ToolbarView

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The layout must contain every view id looked up here; each lookup goes through requireView(), so
 * these methods must run only while the view exists.
 */
class DLDetailFragment : BaseFragment() {
    private var dlFinishAdapter: DlFinishAlbumAdapter? = null
    /**
     * Snapshot taken in initData; initDlRunning reads its first entry when no task is currently
     * running.
     */
    private var unFinishTask: List<DownloadEntity>? = null

    /**
     * 网络连接是否已断开
     */
    private var isNetError: Boolean = false
    /**
     * One representative entity per videoIdNew; its albumTotalLength and albumCount hold the sums
     * for all finished records of that video, and the adapter shares this same map object.
     */
    var albumMap: LongSparseArray<DownloadEntity>? = null//已完成
    /**
     * Select-all state; it also picks the label of the select-all button.
     */
    var isSelected = false

    /**
     * Returns false and writes the reason into the status text when the network is down or only
     * mobile data is available without permission; callers then skip their own status text so the
     * reason stays visible.
     */
    private fun checkNet(): Boolean {
        if (isNetError || !AppUtils.isConnected()) {
            requireView().findViewById<TextView>(R.id.tvDlProgress).text = AppUtils.getLocalString(R.string.dl_error_no_net)
            return false
        }
        if (!NetworkUtils.isNetMobile()) {
            return true
        }
        if (DSPUtils.getInstance().isMobileDownload) {
            return true
        }
        requireView().findViewById<TextView>(R.id.tvDlProgress).text = AppUtils.getLocalString(R.string.dl_no_mobile_download)
        return false
    }

    /**
     * Deletes all finished records of the entity's video on an io thread; nothing is observed, so
     * the UI does not wait for the deletion or learn of its errors.
     */
    private fun deleteDbAndData(downloadEntity: DownloadEntity) {
        Observable.create(ObservableOnSubscribe<Int> {
            val list = AppDownloadDb.getInstance().downloadDao().queryFinishByVideoId(downloadEntity.videoIdNew)
            if (list.isNullOrEmpty()) {
                return@ObservableOnSubscribe
            }
            // An empty or null query result ends the emitter without deleting anything.
            CommonManager.getInstance().deleteList(list as ArrayList<DownloadEntity>)
        }).subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * Formats a fraction as a percent with two decimals, e.g. 0.425 becomes "42.50%"; it is set in
     * the init block.
     */
    private var decimalPercentFormat: DecimalFormat? = null

    /**
     * Builds albumMap, shows the running panel when unfinished tasks exist, attaches the finished
     * list, and then chooses between the empty state and the content.
     */
    private fun initData() {
        val downloaded = AppDownloadDb.getInstance().downloadDao().queryFinish()
        //albumId-map分类
        albumMap = LongSparseArray()
        // The first record of a video becomes the map entry and later ones add to it; for example,
        // episodes of 100 and 50 bytes with the same videoIdNew give albumTotalLength 150 and
        // albumCount 2 on the first record.
        downloaded?.forEach {
            val albumEntity = albumMap?.get(it.videoIdNew)
            if (null == albumEntity) {
                it.albumTotalLength = it.contentLength
                it.albumCount = 1
                albumMap?.put(it.videoIdNew, it)
            } else {
                albumEntity.albumTotalLength = albumEntity.albumTotalLength + it.contentLength
                albumEntity.albumCount = albumEntity.albumCount + 1
            }
        }

        unFinishTask = AppDownloadDb.getInstance().downloadDao().queryUnFinish()
        /*
        未完成任务是否为空。
         */
        val isUnFinishEmpty = unFinishTask.isNullOrEmpty()
        /*
        如果未完成任务不为空
         */
        if (!isUnFinishEmpty) {
            // Must run before the divider check below, which depends on the running panel having
            // been made visible.
            initDlRunning()
            /*
            且，如果为移动网络,并且没有打开
             */
            if (NetworkUtils.isNetMobile() && !DSPUtils.getInstance().isMobileDownload) {
                requireView().findViewById<TextView>(R.id.tvDlProgress).text = "“允许非WiFi网络下载”已关闭"
            }
        }
        /*
         已完成任务不为空
         */
        if (albumMap != null && albumMap?.size() != 0) {
            // The divider is shown only when both the running panel and the finished list are
            // present.
            if (requireView().findViewById<RelativeLayout>(R.id.fragmentRunning).visibility == View.VISIBLE) {
                requireView().findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }
            initDlFinish()
        }

        /*
          如果 无未完成任务 && 且 无正在下载的任务
          是否已完成的也没有大于0 的 ==> 显示结果为无任务
         */
        if ((isUnFinishEmpty && !CommonManager.getInstance().isDownloading()) && (albumMap == null || albumMap?.size() == 0)) {
            requireView().findViewById<ToolbarView>(R.id.toolbar).hideMenuTitle()
            requireView().findViewById<LoadingStatusView>(R.id.loadingView).showEmptyStatus(getString(R.string.dl_no_task))
        } else {
            requireView().findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
        }

        // The rewarded-ad view is shown only when AdUtils already has an ad loaded.
        if(AdUtils.getRewardedAd()!=null){
            requireView().findViewById<RewardedAdPlayView>(R.id.rewardedAdView).show()
        }
    }

    private fun initDlFinish() {
        albumMap?:return
        // A new adapter is created over the same map object, so later edits to albumMap appear
        // after notifyDataSetChanged.
        dlFinishAdapter = DlFinishAlbumAdapter(false,albumMap!!)
        requireView().findViewById<RecyclerView>(R.id.recyclerDl).adapter = dlFinishAdapter
    }

    private fun initDlRunning() {
        requireView().findViewById<RelativeLayout>(R.id.fragmentRunning).visibility = View.VISIBLE
        // A live running task takes precedence over the first stored unfinished record.
        val first = if (CommonManager.getInstance().isDownloading()) {
            CommonManager.getInstance().getRunningTask()
        } else {
            unFinishTask?.get(0)
        }
        first?.let {
            initDlRunningUI(it)
        }
    }

    private fun initDlRunningState(it: DownloadEntity) {
        requireView().findViewById<TextView>(R.id.tvDlName).text = it.videoName
        // The bar works in thousandths of a percent: percentDownloaded 42.5 gives progress 42500
        // out of 100000.
        requireView().findViewById<ProgressBar>(R.id.progressBar).max = 100 * 1000
        requireView().findViewById<ProgressBar>(R.id.progressBar).progress = (it.percentDownloaded * 1000).toInt()
    }

    /**
     * States 2 and 3 show the connecting text, 1 shows the paused text and 5 shows the error text;
     * any other state leaves the status text unchanged, but the name and progress are still set.
     */
    private fun initDlRunningUI(it: DownloadEntity) {
        when (it.state) {
            2, 3 -> {
                requireView().findViewById<TextView>(R.id.tvDlProgress).text = getString(R.string.dl_connectiong)
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tvDlProgress).text = getString(R.string.dl_pause)
            }
            5 -> {
                requireView().findViewById<TextView>(R.id.tvDlProgress).text = getString(R.string.dl_error_detail)
            }
        }
        initDlRunningState(it)
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recyclerDl).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.recyclerDl).setHasFixedSize(true)
        (requireView().findViewById<RecyclerView>(R.id.recyclerDl).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun initToolbar() {
        requireView().findViewById<ToolbarView>(R.id.toolbar).setDisplayHomeAsUpEnabled(true)
        requireView().findViewById<ToolbarView>(R.id.toolbar).setTitle(getString(R.string.dl_unnetwork))
        requireView().findViewById<ToolbarView>(R.id.toolbar).setMenuTitle(getString(R.string.dl_menu_edit))
        requireView().findViewById<ToolbarView>(R.id.toolbar).setMenuListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                changeEditStatus()
            }
        })
    }

    /**
     * Applies one download update to the panel, branching on state; the code's labels mark 3 as
     * downloading, 1 as paused, 5 as error and 4 as finished, while 2 shows the connecting text.
     */
    private fun onRxDownloadEventM3U8(downloadEntity: DownloadEntity) {
        // Events can arrive after the view is gone, and without this check requireView() would
        // throw.
        if (!isFragmentActive()) {
            return
        }
        requireView().findViewById<ProgressBar>(R.id.progressBar).max = 100 * 1000
        if (downloadEntity.state == 2) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).progress = (downloadEntity.percentDownloaded * 1000).toInt()
            val episodeIndex = downloadEntity.episodeIndex
            // The episode number is shown from one, so episodeIndex 0 shows as episode 1.
            requireView().findViewById<TextView>(R.id.tvDlName).text = String.format("%s 第%d集", downloadEntity.videoName, episodeIndex + 1)
            if (checkNet()) {
                requireView().findViewById<TextView>(R.id.tvDlProgress).text = getString(R.string.dl_connectiong)
            }
        }
        else if (downloadEntity.state == 3) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).progress = (downloadEntity.percentDownloaded * 1000).toInt()
            val episodeIndex = downloadEntity.episodeIndex
            requireView().findViewById<TextView>(R.id.tvDlName).text = String.format("%s 第%d集", downloadEntity.videoName, episodeIndex + 1)
            /*下载中*/
            val percent = if (downloadEntity.percentDownloaded < 0) {
                0f
            } else {
                downloadEntity.percentDownloaded / 100
            }
            val strPercent = decimalPercentFormat?.format(percent) ?: ""
            if (checkNet()) {
                var realSpeed = if (0 > downloadEntity.speed) {
                    0L
                } else {
                    if (downloadEntity.sourceWebUrl == "httpswwwyoutubecom" && downloadEntity.speed == 131072L) {
                        downloadEntity.speed + 100 * 1024 + (100 * 1024 * Math.random()).toLong()
                    } else {
                        downloadEntity.speed
                    }
                }
                // With no measured speed, the current status text is kept, and the connecting text
                // is used only when that text is blank.
                if (realSpeed == 0L) {
                    requireView().findViewById<TextView>(R.id.tvDlProgress).text = if (requireView().findViewById<TextView>(R.id.tvDlProgress).text.toString().trim() == "") {
                        AppUtils.getLocalString(R.string.dl_connecting)
                    } else {
                        requireView().findViewById<TextView>(R.id.tvDlProgress).text
                    }
                } else {
                    // Shows speed and percent together, e.g. a store size per second followed by
                    // "37.00%".
                    requireView().findViewById<TextView>(R.id.tvDlProgress).text = String.format("%s/s   %s", MathUtils.getStoreSize(realSpeed), strPercent)
                }
            }
        }
        /*暂停*/
        else if (downloadEntity.state == 1) {
            if (checkNet()) {
                requireView().findViewById<TextView>(R.id.tvDlProgress).text = getString(R.string.dl_pause)
            }
        }
        /*错误*/
        else if (downloadEntity.state == 5) {
            if (checkNet()) {
                requireView().findViewById<TextView>(R.id.tvDlProgress).text = getString(R.string.dl_error_detail)
            }
        }
        /*已完成*/
        else if (downloadEntity.state == 4) {
            if (checkNet()) {
                requireView().findViewById<TextView>(R.id.tvDlProgress).text = getString(R.string.dl_connectiong)
            }
            requireView().findViewById<ProgressBar>(R.id.progressBar).progress = 0
            requireView().findViewById<TextView>(R.id.tvDlName).text = ""
            // Allocates a fresh map when the current one is missing, so the !! uses below
            // are safe.
            if (null == albumMap) {
                albumMap = LongSparseArray()
            }

            val albumEntity = albumMap!!.get(downloadEntity.videoIdNew)
            if (null == albumEntity) {
                downloadEntity.albumTotalLength = downloadEntity.contentLength
                downloadEntity.albumCount = 1
                albumMap!!.put(downloadEntity.videoIdNew, downloadEntity)
            } else {
                albumEntity.albumTotalLength = albumEntity.albumTotalLength + downloadEntity.contentLength
                albumEntity.albumCount = albumEntity.albumCount + 1
            }
            // The first finished task creates the adapter, because initData skipped initDlFinish
            // when the map was empty.
            if (dlFinishAdapter == null) {
                initDlFinish()
            } else {
                dlFinishAdapter?.notifyDataSetChanged()
            }
            // The database is queried again because the unFinishTask field is not refreshed; the
            // running panel and divider are hidden once no unfinished record remains.
            val unFinishTask = AppDownloadDb.getInstance().downloadDao().queryUnFinish()
            if (unFinishTask.isNullOrEmpty()) {
                requireView().findViewById<View>(R.id.divider).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.fragmentRunning).visibility = View.GONE
            }
        }
    }

    override fun createBinding(
            inflater: LayoutInflater?,
            group: ViewGroup?
    ): ViewDataBinding {
        // Inflated unattached; the base class is expected to attach the returned root.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater!!, R.layout.fragment_dl_detail, group, false)
    }

    override fun initListener2() {
        super.initListener2()
        // Tapping the running panel asks the host activity to open the running-downloads view; it
        // does nothing if the host is not a DownloadDetailActivity1.
        requireView().findViewById<RelativeLayout>(R.id.fragmentRunning).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!isFragmentActive()) {
                    return
                }
                val downloadDetailActivity = activity as DownloadDetailActivity1?
                downloadDetailActivity?.onToDlRunningEvent()
            }
        })
        // Flips select-all and writes the new flag into every album entry, so individual
        // selections are overwritten.
        requireView().findViewById<Button>(R.id.btnAll).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (albumMap?.size() ?: 0 <= 0) {
                    return
                }
                isSelected = !isSelected
                val text = if (isSelected) {
                    getString(R.string.btn_all_cancel)
                } else {
                    getString(R.string.btn_all)
                }
                requireView().findViewById<Button>(R.id.btnAll).text = text
                val size = albumMap?.size() ?: 0
                if (size <= 0) {
                    return
                }
                for (i in IntRange(0, size - 1)) {
                    val data = albumMap?.valueAt(i)
                    data?.isSelected = isSelected
                    dlFinishAdapter?.notifyDataSetChanged()
                }
            }
        })
        // Deletes all selected albums: they leave albumMap right away, while their records are
        // deleted on an io thread.
        requireView().findViewById<Button>(R.id.btnDelete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val mapSize = albumMap?.size() ?: 0
                // An empty map resets selection and calls changeEditStatus, which itself returns
                // early when the map is empty.
                if (mapSize <= 0) {
                    isSelected = false
                    changeEditStatus()
                    return
                }

                val selected = arrayListOf<DownloadEntity>()
                val size = albumMap?.size() ?: 0
                if (size <= 0) {
                    return
                }
                for (i in IntRange(0, size - 1)) {
                    val data = albumMap?.valueAt(i)
                    if (data != null && data.isSelected) {
                        selected.add(data)
                    }
                }
                // Loading is shown and then hidden within this same click handler, since the
                // database work runs separately.
                requireView().findViewById<LoadingStatusView>(R.id.loadingView).showLoading()

                selected.forEach {
                    albumMap?.remove(it.videoIdNew)
                    deleteDbAndData(it)
                }
                // After the last album is removed, edit mode is closed by hand, because
                // changeEditStatus returns early on an empty map.
                if ((albumMap?.size() ?: 0) <= 0) {
                    requireView().findViewById<LinearLayout>(R.id.layout_edit).visibility = View.GONE
                    requireView().findViewById<View>(R.id.divider).visibility = View.GONE
                    val title = getString(R.string.menu_edit)
                    requireView().findViewById<ToolbarView>(R.id.toolbar).setMenuTitle(title)
                    dlFinishAdapter?.isShowCheck = false
                }
                if (dlFinishAdapter == null) {
                    initDlFinish()
                } else {
                    dlFinishAdapter?.notifyDataSetChanged()
                }
                requireView().findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
            }
        })
    }

    /**
     * Toggles edit mode: the check boxes in the adapter, the edit bar and the menu title change
     * together; nothing happens without an adapter or albums.
     */
    fun changeEditStatus() {
        if (!isFragmentActive() || dlFinishAdapter == null) {
            return
        }
        if ((albumMap?.size() ?: 0) <= 0) {
            return
        }
        val isShowCheck = dlFinishAdapter?.isShowCheck ?: false
        dlFinishAdapter?.isShowCheck = !isShowCheck
        val title = if (dlFinishAdapter?.isShowCheck == true) {
            requireView().findViewById<LinearLayout>(R.id.layout_edit).visibility = View.VISIBLE
            getString(R.string.menu_finish)
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_edit).visibility = View.GONE
            getString(R.string.menu_edit)
        }
        requireView().findViewById<ToolbarView>(R.id.toolbar).setMenuTitle(title)
        dlFinishAdapter?.notifyDataSetChanged()
    }

    /**
     * Receives events on the main thread; an event without entities falls back to the first
     * unfinished record in the database, which is read on that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: DownloadEvent) {
        val download = event.download
        if (download.isNullOrEmpty()) {
            val findByUrl = AppDownloadDb.getInstance().downloadDao().queryUnFinish()
            if (!findByUrl.isNullOrEmpty()) {
                onRxDownloadEventM3U8(findByUrl[0])
            }
            return
        }
        onRxDownloadEventM3U8(download[0])
    }

    /**
     * Only records the state; checkNet reads it on the next progress update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetConnect(event: NetConnectEvent) {
        isNetError = !event.isConnected
    }

    /**
     * Unregistering here means events sent while paused are not received, and the panel is
     * refreshed only by later events.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The registration check prevents EventBus from rejecting a second register for the same
     * subscriber.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    override fun initView2(view: View) {
        super.initView2(view)
        initRecycler()
    }

    /**
     * The toolbar is set first, so the empty branch of initData can hide its menu title.
     */
    override fun initData2(bundle: Bundle?) {
        super.initData2(bundle)
        initToolbar()
        initData()
    }

    /**
     * The property declared above starts as null, so this block always creates the formatter when
     * the fragment is constructed.
     */
    init {
        if (null == decimalPercentFormat) {
            decimalPercentFormat = DecimalFormat("0.00%")
        }
    }

    companion object {
        const val TAG = "DLDetailFragment"
    }
}
