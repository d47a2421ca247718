/*
 * Shows the finished downloads of one video, whose id comes from the fragment arguments under
 * "videoId". initView2 sets up the list layout. initData2 loads the entries from the download
 * database into finishDlList, sorted by episode index, and registers for EventBus download events
 * until onDestroyView. The toolbar menu toggles an edit mode in which select-all and delete act on
 * finishDlList, the same list handed to the adapter, so each change is followed by a notify call.
 * onResume refreshes the play progress of the entry at the adapter's selectPos.
 */
package com.sollano.main.down.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.sollano.common.base.BaseFragment
import com.sollano.common.tools.LogCat
import com.sollano.m3u8download.bean.DownloadEvent
import com.sollano.m3u8download.db.AppDownloadDb
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.m3u8download.manager.CommonManager
import com.sollano.main.R
import com.sollano.main.down.adapter.DlFinishEpisodeAdapter
import kotlinx.android.synthetic.main.fragment_dl_finish.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DLFinishFragment : BaseFragment() {

    /**
     * Set in delay() and compared with each event entry's videoIdNew; it stays null when the
     * fragment has no arguments.
     */
    var videoIdNew: Long? = null

    private var finishDlList: ArrayList<DownloadEntity> = arrayListOf()

    private var adapter: DlFinishEpisodeAdapter? = null

    /**
     * Select-all state toggled by btnAll and reset to false after a delete.
     */
    private var isSelected = false

    /**
     * Loads the finished entries once. Bundle.getLong returns 0 for a missing key, so null here
     * means there is no arguments bundle at all, which shows the empty state. The toolbar title
     * and edit menu are set up only when at least one entry exists.
     */
    private fun delay() {
        if (!isFragmentActive()) return
        videoIdNew = arguments?.getLong("videoId")
        videoIdNew?.let {
            val list = AppDownloadDb.getInstance().downloadDao().queryFinishByVideoId(it)
            if (list.isNullOrEmpty()) {
                loadingView.showEmptyStatus(getString(R.string.dl_no_task))
                return
            }
            // Sorts ascending by episode index, so indexes 3, 1, 2 become 1, 2, 3.
            val mList = list.sortedBy { r -> r.episodeIndex }
            finishDlList.clear()
            finishDlList.addAll(mList)

            initToolbar()
            adapter = DlFinishEpisodeAdapter(false, finishDlList)

            recyclerDl.adapter = adapter

            loadingView.hideLoading()
        }?:kotlin.run {
            loadingView.showEmptyStatus(getString(R.string.dl_no_task))
        }
    }

    private fun initRecycler() {
        val latl = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerDl.layoutManager = latl
        recyclerDl.setHasFixedSize(true)
        (recyclerDl.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun initToolbar() {
        toolbar.setDisplayHomeAsUpEnabled(true)
        if (finishDlList.isNotEmpty()) {
            // The title comes from the first sorted entry; a null name gives an empty title.
            toolbar.setTitle(finishDlList[0].videoName ?: "")
        }

        toolbar.setMenuTitle(getString(R.string.menu_edit))
        toolbar.setMenuListener {
            if (!isFragmentActive()) return@setMenuListener
            if (adapter == null) return@setMenuListener
            if (finishDlList.isNullOrEmpty()) return@setMenuListener
            changeEditStatus()
        }

    }

    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater!!, R.layout.fragment_dl_finish, container, false)

    override fun initListener2() {
        super.initListener2()

        btnAll.setOnClickListener {
            isSelected = !isSelected

            val title =
                if (isSelected) getString(R.string.btn_all_cancel) else getString(R.string.btn_all)
            btnAll.text = title

            // Gives every entry the new state, so pressing twice selects all and then clears all.
            finishDlList.forEach { item ->
                item.isSelected = isSelected
            }

            adapter?.notifyDataSetChanged()
        }

        btnDelete.setOnClickListener {
            val delList = finishDlList.filterTo(ArrayList()) { item ->
                item.isSelected
            }

            // Entries are deleted through CommonManager before they are dropped from the shared
            // list. If the fragment is no longer active, the UI steps below are skipped.
            if (!delList.isNullOrEmpty()) {
                CommonManager.getInstance().deleteList(delList)
                finishDlList.removeAll(delList)

                if (!isFragmentActive()) return@setOnClickListener

                isSelected = false
                // Leaves edit mode by toggling it, which hides layout_edit.
                changeEditStatus()

                if (finishDlList.isNullOrEmpty()) {
                    loadingView.showEmptyStatus(getString(R.string.dl_no_task))
                }

                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Flips the adapter's check mode, and sets the edit bar and menu title to match. Returns false
     * when it toggled, and true when the fragment is inactive or no adapter exists yet.
     */
    fun changeEditStatus(): Boolean {
        if (!isFragmentActive()) return true
        adapter?.apply {
            isShowCheck = !isShowCheck
            if (isShowCheck) {
                layout_edit.visibility = View.VISIBLE
                toolbar.setMenuTitle(getString(R.string.menu_finish))
            } else {
                layout_edit.visibility = View.GONE
                toolbar.setMenuTitle(getString(R.string.menu_edit))
            }
            notifyDataSetChanged()
            return false
        }
        return true
    }

    fun isShowEditStatus(): Boolean {
        // False until the list has been loaded and the adapter created.
        return adapter?.isShowCheck ?: false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(downloadEvent: DownloadEvent) {
        if (!isFragmentActive()) return
        val list = downloadEvent.download
        if (list.isNullOrEmpty()) return
        val finishResult = ArrayList<DownloadEntity>()

        // Keeps only entries for this fragment's video; they are appended after the sorted ones.
        list.forEach { item ->
            // state 4 marks a finished download
            if (item.state == 4 && item.videoIdNew == videoIdNew) {
                finishResult.add(item)
            }
        }

        if (finishResult.isNullOrEmpty()) return
        finishDlList.addAll(finishResult)
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        LogCat.e("DLFinishFragment -> onResume")
        adapter?.apply {
            // selectPos must fall inside the list: with 2 entries, a selectPos of 2 or more
            // returns early. The stored progress is read back by download URL, and only that row
            // is redrawn.
            if (finishDlList.isNullOrEmpty()) return
            if (selectPos >= finishDlList.size) return

            val item = finishDlList[selectPos]
            if (TextUtils.isEmpty(item.downloadUrl)) return
            val proAct = AppDownloadDb.getInstance().downloadDao().querySingle(item.downloadUrl!!)
                ?: return
            item.playProgress = proAct.playProgress
            notifyItemChanged(selectPos)
        }
    }

    override fun initView2(rootView: View) {
        super.initView2(rootView)
        initRecycler()
    }

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        LogCat.e("DLFinishFragment -> getVideoDetailData")
        delay()
        // Registered after the first load and unregistered in onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
