/*
 * Shows the user's video watch history in a list and lets them pick entries and delete them.
 * onCreate must call initView first, because it creates the lateinit model and adapter that
 * initListener and initData use. The same historyBeans list is kept for the whole screen. Updates
 * clear and refill it, or remove items through its iterator, and never replace it. Each entry's
 * isSelect flag holds the selection state. The adapter, checkSelectState, selectOrCancelAll and
 * delete all share that flag. A delete copies the selected entries into selectBeans, and the
 * deleteHistory observer later prunes the list by matching against them.
 */
package com.sollano.me.history

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.sollano.common.base.BaseActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.SPUtils
import com.sollano.me.R
import com.sollano.me.constant.C
import com.sollano.me.databinding.ActivityHistoryBinding
import com.obleza.db.entity.VideoHistoryEntity
import kotlinx.android.synthetic.main.activity_history.*

@Route(path = "/me_activity/history")
class HistoryActivity : BaseActivity(), OnClickListener {
    
    private lateinit var binding: ActivityHistoryBinding
    private lateinit var model: HistoryViewModel

    // Handed to the adapter in initView and never reassigned afterwards, so it stays the list
    // passed to HistoryAdapter.
    private lateinit var historyBeans: ArrayList<VideoHistoryEntity>

    private lateinit var adapter: HistoryAdapter

    // Holds the entries that were selected when delete() ran. The delete observer matches against
    // it when the model replies, so it must not change between the request and the reply.
    private var selectBeans = ArrayList<VideoHistoryEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything else, because every other step reads views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history)

        initView()

        initListener()

        initData()
    }

    private fun initListener() {
        binding.layoutBack.setOnClickListener(this)
        binding.historyEditTv.setOnClickListener(this)
        binding.selectAllTv.setOnClickListener(this)
        binding.deleteTv.setOnClickListener(this)
        //监听
        model.data.observe(this, object : Observer<List<VideoHistoryEntity>?> {

            // A null list counts as a failed load. The list already shown is kept, and the retry
            // dialog opens.
            override fun onChanged(o: List<VideoHistoryEntity>?) {
                binding.loadingView.hideLoading()
                if (o == null) {
                    showError()
                    return
                }

                adapter.isEmptyShow = true
                // Each emission replaces the whole displayed list instead of adding to it.
                historyBeans.clear()
                historyBeans.addAll(o)
                adapter.notifyDataSetChanged()
            }
        })

        model.uiRefreshData.observe(this, object : Observer<Int?> {
            override fun onChanged(integer: Int?) {
                // TYPE_NO_MORE_DATA turns off further paging and TYPE_DEFAULT turns it back on.
                // Any other value, null included, only ends the current load-more spinner.
                if (integer == C.TYPE_NO_MORE_DATA) {
                    binding.historyXv.setNoMore(true)
                } else if (integer == C.TYPE_DEFAULT) {
                    binding.historyXv.setNoMore(false)
                } else {
                    binding.historyXv.loadMoreComplete()
                }
            }
        })

        // Throws here if the model's deleteHistory is null.
        val history = model.deleteHistory!!

        history.observe(this,  object : Observer<Int?>{

            override fun onChanged(integer: Int?) {
                binding.loadingView.hideLoading()
                // A null result means the delete failed. Edit mode and the selection are left as
                // they were, so the user can try again.
                if (integer == null) {
                    AlertUtils.alert(getString(R.string.history_delete_failed))
                    return
                }

                // Leaves edit mode and clears every isSelect flag. It runs before pruning, while
                // historyBeans is still non-empty, because clickEdit returns early on an empty
                // list.
                clickEdit()

                // Removes items through the iterator so the list can change while it is walked.
                // Logged-in entries match by id, others by videoId. Example: videoIds 5, 7, 9 with
                // 7 selected leaves 5 and 9.
                val beanIter = historyBeans.iterator()
                while (beanIter.hasNext()) {
                    val bean = beanIter.next()
                    val id = bean.id
                    val videoId = bean.videoId
                    for (select in selectBeans) {
                        if (SPUtils.getInstance().isLogin) {
                            if (id == select.id) {
                                beanIter.remove()
                            }
                        } else {
                            if (videoId == select.videoId) {
                                beanIter.remove()
                            }
                        }
                    }
                }

                // When logged in, the first page is fetched again after local pruning, so the list
                // reloads from the start.
                if (SPUtils.getInstance().isLogin) {
                    model.fetchDataFirst()
                    binding.loadingView.showLoading()
                }

                adapter.notifyDataSetChanged()
                AlertUtils.alert(getString(R.string.history_delete_success))
            }
           
        })
    }

    private fun initData() {
        //判断本地是否有网络
        if (!AppUtils.isConnected() && SPUtils.getInstance().isLogin) {
            showError()
            return
        }

        model.fetchDataFirst()
        binding.loadingView.showLoading()
    }

    private fun initView() {
        model = HistoryViewModel()
        historyBeans = ArrayList()
        binding.historyXv.layoutManager = LinearLayoutManager(this)
        binding.historyXv.addItemDecoration(SimpleDividerDecoration(this))
        adapter = HistoryAdapter(this, historyBeans)
        // The adapter reports selection changes here, and the count is then rebuilt from the
        // isSelect flags.
        adapter.listener = object : ISelectListener {
            override fun selectNum(num: Int) {
                checkSelectState()
            }
        }
        binding.historyXv.adapter = adapter

        binding.historyXv.setPullRefreshEnabled(false)
        // 没登录，不用分页
        binding.historyXv.setLoadingMoreEnabled(SPUtils.getInstance().isLogin)

        binding.historyXv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                model.fetchNetDataMore()
            }
        })
    }


    //RecyclerView子项被选中的数量的监听，通过接口回调的形式实现--
    private fun checkSelectState() {
        // Counts the flags in the list rather than trusting num. Example: 3 entries with 3
        // selected shows the cancel-select-all label and a red delete label formatted with 3.
        var selectNum = 0
        for (videoBean in historyBeans) {
            if (videoBean.isSelect) {
                selectNum++
            }
        }
        // The >= test is also true for an empty list, since 0 >= 0.
        if (selectNum >= historyBeans.size) {
            binding.selectAllTv.text = AppUtils.getLocalString(R.string.cancle_select_all)
            binding.deleteTv.text = String.format(AppUtils.getLocalString(R.string.delete_num), selectNum)
            binding.deleteTv.setTextColor(AppUtils.getLocalColor(R.color.color_FF0000))
        } else {
            if (selectNum > 0) {
                binding.deleteTv.text = String.format(AppUtils.getLocalString(R.string.delete_num), selectNum)
                binding.deleteTv.setTextColor(AppUtils.getLocalColor(R.color.color_FF0000))
            } else {
                binding.deleteTv.text = AppUtils.getLocalString(R.string.delete)
                binding.deleteTv.setTextColor(AppUtils.getLocalColor(R.color.color_FF9B9B9B))
            }
            binding.selectAllTv.text = AppUtils.getLocalString(R.string.select_all)
        }
    }


    //编辑按钮被点击--
    private fun clickEdit() {
        // With no entries, edit mode cannot be toggled, and the labels are left unchanged.
        if (historyBeans.size == 0) return
        //重新编辑时先设置所有的bean的状态为没有选中
        adapter.isOpen = !adapter.isOpen
        val bean_iterator = historyBeans.iterator()
        while (bean_iterator.hasNext()) {
            bean_iterator.next().isSelect = false
        }
        select_all_tv.text = AppUtils.getLocalString(R.string.select_all)
        delete_tv.text = AppUtils.getLocalString(R.string.delete)
        delete_tv.setTextColor(AppUtils.getLocalColor(R.color.color_FF9B9B9B))
        adapter.notifyDataSetChanged()
        // The new isOpen decides both the button text and whether the bottom delete bar is
        // visible.
        binding.historyEditTv.text = if (adapter.isOpen) {
            binding.bottomInfoLl.visibility = View.VISIBLE
            AppUtils.getLocalString(R.string.btn_cancel)
        } else {
            binding.bottomInfoLl.visibility = View.GONE
            AppUtils.getLocalString(R.string.edit)
        }
    }

    //全选或者取消全选--
    private fun selectOrCancelAll() {
        // The current label text is the only record of the select-all state, so checkSelectState
        // and clickEdit must keep it in sync.
        if (select_all_tv.text == AppUtils.getLocalString(R.string.select_all)) {
            select_all_tv.text = AppUtils.getLocalString(R.string.cancle_select_all)
            binding.deleteTv.text = String.format(AppUtils.getLocalString(R.string.delete_num), historyBeans.size)
            binding.deleteTv.setTextColor(AppUtils.getLocalColor(R.color.color_FF0000))
            for (videoBean in historyBeans) {
                videoBean.isSelect = true
            }
        } else {
            binding.deleteTv.text = AppUtils.getLocalString(R.string.delete)
            binding.deleteTv.setTextColor(AppUtils.getLocalColor(R.color.color_FF9B9B9B))
            select_all_tv.text = AppUtils.getLocalString(R.string.select_all)
            for (videoBean in historyBeans) {
                videoBean.isSelect = false
            }
        }
        adapter.notifyDataSetChanged()
    }


    //从RecyclerView中删除选中的子项--
    private fun delete() {
        selectBeans.clear()
        for (bean in historyBeans) {
            if (bean.isSelect) {
                selectBeans.add(bean)
            }
        }
        // Does nothing when no entry is selected.
        if (selectBeans.size <= 0) return
        // A logged-in delete needs the network. A logged-out delete goes ahead offline.
        if (SPUtils.getInstance().isLogin && !AppUtils.isConnected()) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
            return
        }
        //删除
        model.deleteHistory(selectBeans)
        binding.loadingView.showLoading()
    }

    private fun showError() {
        showErrorDialog3(AppUtils.getLocalString(R.string.tips_title), AppUtils.getLocalString(R.string.play_history_error), AppUtils.getLocalString(R.string.btn_confirm), object : View.OnClickListener {
            override fun onClick(v: View?) {
                errorDialog?.dismiss()
                // Retry fetches the first page again and shows the loading view.
                model.fetchDataFirst()
                binding.loadingView.showLoading()
            }
        }, AppUtils.getLocalString(R.string.btn_cancel), object : View.OnClickListener {
            override fun onClick(p0: View?) {
                errorDialog?.dismiss()
            }
        }, true)
    }

    override fun onNoDoubleClick(v: View?) {
        // A null view throws instead of being ignored.
        if (v == null) throw NullPointerException()
        // Matches the clicked view by identity against the synthetic view references, which point
        // to the same views as the binding fields.
        when (v) {
            layoutBack -> {
                finish()
            }
            history_edit_tv -> clickEdit()
            select_all_tv -> selectOrCancelAll()
            delete_tv -> delete()
        }
    }

}
