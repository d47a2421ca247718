/*
 * Shows the unfinished downloads, lets the user select and delete them, and keeps their progress
 * current from bus events. showData loads the tasks on an IO thread. On the main thread it fills
 * downloadDataList and indexes the same entity objects in downloadMap by download URL, so
 * onDownloadEvent can change entries in place and the adapter, which holds that list, redraws
 * them. The toolbar menu toggles edit mode, which shows checkboxes and the select-all and delete
 * bar. initData2 starts the load and then registers with EventBus, and onDestroyView unregisters
 * and drops the adapter, list and map.
 */
package com.sollano.main.down.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.exoplayer2.util.Util
import com.sollano.common.NetConnectEvent
import com.sollano.common.base.BaseFragment
import com.sollano.common.base.OnClickListener
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.DialogUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.widget.WrapContentLinearLayoutManager
import com.sollano.m3u8download.bean.DownloadEvent
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.m3u8download.manager.CommonManager
import com.sollano.m3u8download.phone.DownloadApp
import com.sollano.main.R
import com.sollano.main.down.adapter.DlRunningAdapter

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_downloading.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DLRunningFragment : BaseFragment() {



    /**
     * Keyed by downloadUrl, with values that are the same objects held in downloadDataList, so an
     * update made through the map shows in the list. Entries leave the map together with their
     * list removal, on delete and on state 4 events.
     */
    private val downloadMap= HashMap<String,DownloadEntity>()
    /**
     * Set only by the delayed timer in onNetConnect and disposed in onDestroy.
     */
    private var disposable: Disposable? = null


    /**
     * True when every entity is selected; passed to the adapter when it is built, flipped by
     * btnAll and recomputed by modifySelectNum().
     */
    private var  isSelected = false
    /**
     * Stays null until a non-empty load arrives, and is null again after onDestroyView.
     */
    private var  downloadDataList: ArrayList<DownloadEntity>? = null //显示界面的离线数据
    private var  runningAdapter: DlRunningAdapter? = null




    companion object {
        const val TAG = "DLRunningFragment"
    }

    private fun initToolbar() {
        toolbar.setDisplayHomeAsUpEnabled(true)
        val dl_downloading = getString(R.string.dl_downloading)
        toolbar.setTitle(dl_downloading)
        toolbar.setMenuTitle(getString(R.string.menu_edit))

        toolbar.setMenuListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Edit taps are ignored until the fragment is active and the adapter exists, and
                // also when there is nothing to edit.
                if(!isFragmentActive() || runningAdapter == null){
                    return
                }
                if(downloadDataList.isNullOrEmpty()){
                    return
                }
                updateEditUI()
            }
        })
    }

    private fun initRecycler() {
        val layoutManager =  WrapContentLinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        recyclerRunning.layoutManager = layoutManager
        // Turning off change animations keeps the frequent progress redraws from flashing rows;
        // the cast requires the animator to be a SimpleItemAnimator.
        val itemAnimator: RecyclerView.ItemAnimator? = recyclerRunning.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Returns the delete button to its grey label without a count, the look used when nothing is
     * selected.
     */
    private fun resetDeleteText(){
        btnDelete.setTextColor(AppUtils.getLocalColor(R.color.color_FF9B9B9B))
        val formatBtnDelete = java.lang.String.format(AppUtils.getLocalString(R.string.btn_delete))
        btnDelete.text = formatBtnDelete
    }



    private fun showData() {
       // queryUnFinishTask receives the emitter and delivers the list through it; the query runs
       // on io and the result is handled on the main thread.
       val disposable =  Observable.create(ObservableOnSubscribe<ArrayList<DownloadEntity>> {
            CommonManager.getInstance().queryUnFinishTask(it)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // A null or empty result shows the empty state and leaves downloadDataList and the
                // adapter unset, so the edit and delete handlers stay inert.
                if (it == null || it.isEmpty()) {
                    loadingView?.showEmptyStatus("尚未有下载内容！")
                    loadingView?.hideLoading()
                    return@subscribe
                }
                // The synthetic view is null if the view was destroyed before the query returned.
                if (recyclerRunning == null) {
                    return@subscribe
                }
                downloadDataList = it

                downloadMap.clear()

                // Every URL must be non-null. If two entities share a URL, only the last one stays
                // in the map, so events update only that entity.
                for (data in downloadDataList!!) {
                    downloadMap[data.downloadUrl!!] = data
                }

                // The adapter shares this list instance, so later removals and in-place edits need
                // only notify calls.
                runningAdapter = DlRunningAdapter(isSelected, downloadDataList!!)
                recyclerRunning.adapter = runningAdapter
                runningAdapter?.onItemClickListener = object : DlRunningAdapter.OnItemClickListener {
                    override fun onItemClick(task: DownloadEntity) {
                        // Any item tap opens the same dialog, whichever task was tapped.
                        showMobileWarningDialog()
                    }

                    override fun onSelectNumChange() {
                        modifySelectNum()
                    }
                }
                loadingView.hideLoading()




            },{

            })
        disposable.isDisposed

    }

    /**
     * Recounts after a checkbox change. Example: with 3 entities and 2 selected, the label is
     * formatted with 2 and turns red, and 2 != 3 sets isSelected false with btnAll reading
     * select-all. Selecting the third gives 3 == 3 and flips btnAll to cancel.
     */
    private fun modifySelectNum() {
        if(downloadDataList.isNullOrEmpty()){
            return
        }
        var selectedNum = 0
        for (data in downloadDataList!!) {
            if (data.isSelected) {
                selectedNum++
            }
        }
        if (selectedNum == 0) {
            val formatBtnDelete = java.lang.String.format(AppUtils.getLocalString(R.string.btn_delete))
            btnDelete.text = formatBtnDelete
            btnDelete.setTextColor(AppUtils.getLocalColor(R.color.color_FF9B9B9B))
        } else {
            val fmt = AppUtils.getLocalString(R.string.delete_download_num)
            val formatBtnDelete = fmt.format(selectedNum)
            btnDelete.text = formatBtnDelete
            btnDelete.setTextColor(AppUtils.getLocalColor(R.color.color_FF0000))
        }
        if (selectedNum == downloadDataList!!.size) {
            isSelected = true
            btnAll.text = AppUtils.getLocalString(R.string.btn_all_cancel)
        } else {
            isSelected = false
            btnAll.text = AppUtils.getLocalString(R.string.btn_all)
        }
    }



    /**
     * Used after btnAll has given every entity the same flag, so the count is either the whole
     * list size or zero.
     */
    private fun modifySelectNum(selected: Boolean) {
        if (downloadDataList.isNullOrEmpty()) {
            return
        }
        if (selected) {
            btnDelete.setTextColor(AppUtils.getLocalColor(R.color.color_FF0000))
            val formatBtnDelete = java.lang.String.format(AppUtils.getLocalString(R.string.delete_download_num), downloadDataList!!.size)
            btnDelete.text = formatBtnDelete
        } else {
            btnDelete.setTextColor(AppUtils.getLocalColor(R.color.color_FF9B9B9B))
            val formatBtnDelete = java.lang.String.format(AppUtils.getLocalString(R.string.btn_delete))
            btnDelete.text = formatBtnDelete
        }
    }

    private fun showMobileWarningDialog() {
        // The dialog is built once and kept in errorDialog; later calls only show it again.
        if (errorDialog == null) {
            if (!isFragmentActive()) {
                return
            }
            errorDialog = DialogUtils.showCommonDialog(
                activity,
                AppUtils.getLocalString(R.string.dl_dialog_tip),
                AppUtils.getLocalString(R.string.phone_download_tips), AppUtils.getLocalString(R.string.forward),
            object : OnClickListener {
                override fun onClick(v: View?) {
                    super.onClick(v)
                    errorDialog?.dismiss()
                    // The forward button dismisses the dialog and navigates to the settings route
                    // through ARouter.
                    ARouter.getInstance().build("/me_activity/settings").navigation()
                }
            }, AppUtils.getLocalString(R.string.btn_cancel),object:OnClickListener{
                override fun onClick(v: View?) {
                    super.onClick(v)
                    errorDialog?.dismiss()
                }

            })
        } else {
            if (!isFragmentActive()) {
                return
            }
            errorDialog?.show()
        }
    }


    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
    ): ViewDataBinding {
       // Inflates without attaching to the container; a null inflater throws.
       val binding = DataBindingUtil.inflate<ViewDataBinding>(
           inflater!!,
           R.layout.fragment_downloading,
           container,
           false
       )
        return binding
    }


    override fun initListener2() {
        super.initListener2()
        btnAll.setOnClickListener {
            // The toggle is applied to every entity, then the whole list is redrawn and the delete
            // label is set from the new flag.
            isSelected = !isSelected
            val text = if (isSelected)getString(R.string.btn_all_cancel) else getString(R.string.btn_all)
            btnAll.text = text
            downloadDataList?.forEach {
                it.isSelected = isSelected
            }
            runningAdapter?.notifyDataSetChanged()
            modifySelectNum(isSelected)
        }

        btnDelete.setOnClickListener {
            if(activity == null||!isFragmentActive()){
                return@setOnClickListener
            }
            if(downloadDataList.isNullOrEmpty()){
                return@setOnClickListener
            }

           // A separate copy of the selected entries, so removing them from downloadDataList later
           // does not disturb this list.
           val selectTasks= downloadDataList?.filterTo(ArrayList<DownloadEntity>()){
                it.isSelected==true
            }

            if(selectTasks.isNullOrEmpty()){
                return@setOnClickListener
            }


            val deleteTaskList = ArrayList<DownloadEntity>()

            for (info in selectTasks) {
                deleteTaskList.add(info)
                // Map entries go first, so any later event for a deleted URL is ignored.
                downloadMap.remove(info.downloadUrl!!)
            }

            // The manager deletes the tasks first; then the local list shrinks, the rows redraw,
            // the label resets and resumeTask is called.
            CommonManager.getInstance().deleteList(deleteTaskList)
            downloadDataList?.removeAll(selectTasks)


            runningAdapter?.notifyDataSetChanged()
            resetDeleteText()
            CommonManager.getInstance().resumeTask()

            // After the last task is gone, updateEditUI toggles edit mode off, and that branch
            // sets the footer visible, so the footer is hidden again right after.
            if (downloadDataList != null && downloadDataList!!.isEmpty()) {
                // 所有的下载任务都已经被删除
                isSelected = false
                updateEditUI()
                runningAdapter?.isShowFooter = false
                runningAdapter?.notifyDataSetChanged()
                loadingView.showEmptyStatus("当前没有缓存任务了！")
            }

        }


    }


    /**
     * Flips checkbox mode. In edit mode the bar is visible, the menu reads finish and the footer
     * is hidden; leaving edit mode reverses all three. With a null adapter the check reads false
     * and the else branch runs.
     */
    fun updateEditUI(){
       runningAdapter?.isShowCheck = !(runningAdapter?.isShowCheck ?:false)
       if(runningAdapter?.isShowCheck==true){
           layout_edit.visibility = View.VISIBLE
           toolbar.setMenuTitle(getString(R.string.menu_finish))
           runningAdapter?.isShowFooter = false
           runningAdapter?.notifyDataSetChanged()
       }else{
           layout_edit.visibility = View.GONE
           toolbar.setMenuTitle(getString(R.string.menu_edit))
           runningAdapter?.isShowFooter = true
           runningAdapter?.notifyDataSetChanged()
       }
        runningAdapter?.notifyDataSetChanged()
    }

    /**
     * Sets up the recycler during view creation, before initData2 loads data into it.
     */
    override fun initView2(view: View) {
        super.initView2(view)
        initRecycler()
    }

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        // Registration comes after showData is started, so events can arrive before the list
        // exists, and downloadMap is still empty then.
        initToolbar()
        showData()
        EventBus.getDefault().register(this)
    }

    /**
     * Stops a pending network timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogCat.e("onDestroyView..........")
        // Detaching the adapter and clearing the shared list and map leave nothing for late
        // callbacks to redraw.
        if(recyclerRunning != null){
            recyclerRunning.adapter = null
        }
        EventBus.getDefault().unregister(this)
        runningAdapter=null
        downloadDataList?.clear()
        downloadMap.clear()
        downloadDataList = null
    }

    /**
     * Delivered on the main thread, so list and adapter changes here do not race the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: DownloadEvent) {
        val eventMessage = "onDownloadEvent=$event"

        val downloadManager = DownloadApp.downloadManager
        val currentDownloads = downloadManager.currentDownloads
        currentDownloads.forEach {
            val downloadMessage = "onDownloadEvent name=" + Util.fromUtf8Bytes(it.request.data) + ",state=" + it.state
        }
        if (event.download.isNullOrEmpty()) {
            return
        }
        // 如果下载列表数据为空，则没有更新的必要
        if (downloadMap.isEmpty()) {
            return
        }

       // Each event item is matched by URL. Items whose URL is not in downloadMap are skipped.
       event.download?.forEach{
           val entity = downloadMap[it.downloadUrl]
           if(entity != null){
               // 状态为4的任务从下载中列表移除
               if(it.state != 4){
                   // Progress fields are copied onto the shared entity; the range notify at the
                   // end redraws the row.
                   entity.state =it.state
                   entity.bytesDownloaded=it.bytesDownloaded
                   entity.contentLength=it.contentLength
                   entity.speed = it.speed
                   entity.percentDownloaded = it.percentDownloaded
               }else{
                    // The entity is updated and then dropped from the map and the list. The footer
                    // stays only while tasks remain.
                    entity.state=4
                    entity.bytesDownloaded=it.bytesDownloaded
                    entity.contentLength=it.contentLength
                    entity.speed = it.speed
                    entity.percentDownloaded = it.percentDownloaded
                   downloadMap.remove(it.downloadUrl)
                   downloadDataList?.remove(entity)
                   runningAdapter?.isShowFooter = downloadDataList.isNullOrEmpty().not()
                   runningAdapter?.notifyDataSetChanged()
                   if(downloadDataList.isNullOrEmpty()){
                       loadingView.showEmptyStatus("当前没有缓存任务了！")
                   }
               }
           }
       }

        // The "data" payload is passed for every row, so the adapter can apply a partial bind
        // instead of a full rebind.
        downloadDataList?.also {
            runningAdapter?.notifyItemRangeChanged(0,it.size,listOf("data"))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetConnect(b: NetConnectEvent) {
        if (runningAdapter == null) { // 适配器尚未创建时延时处理
            // Applies the flag after 300 ms. If the adapter is still null by then, nothing
            // changes, and each such event replaces the stored disposable.
            disposable = Flowable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    runningAdapter?.isNetError = !b.isConnected
                    runningAdapter?.notifyDataSetChanged()
                })
            return
        }
        // The error flag is the inverse of the reported connectivity.
        runningAdapter?.isNetError = !b.isConnected
        runningAdapter?.notifyDataSetChanged()
    }
}
