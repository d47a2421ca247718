/*
 * Shows a list of StoreBean items loaded through StoreViewModel, with an edit mode in which the
 * user selects items and deletes them. onCreate builds the views, wires the click handlers and
 * LiveData observers, then asks for the first load. The data, deleteStore and uiRefreshData
 * observers update the list, the load-more footer and the loading view. The storeBeans list is
 * handed to StoreAdapter and changed in place, so each change here is followed by
 * notifyDataSetChanged. Selection lives in each bean's isSelect flag, and the adapter's listener
 * calls checkSelectState to keep the select-all and delete labels matching those flags.
 */
package com.sollano.me.store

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
import com.sollano.me.R
import com.sollano.me.databinding.ActivityStoreBinding
import com.sollano.me.history.SimpleDividerDecoration
import kotlinx.android.synthetic.main.activity_store.*

@Route(path = "/me_activity/store")
class StoreActivity : BaseActivity(), OnClickListener {

    lateinit var binding: ActivityStoreBinding
    lateinit var adapter: StoreAdapter
    lateinit var model: StoreViewModel

    // StoreAdapter holds this same list object, so it is cleared and refilled rather than
    // reassigned; a new list here would not reach the adapter.
    lateinit var storeBeans: ArrayList<StoreBean>
    // Filled by delete() and read again in the deleteStore observer to drop the deleted beans
    // locally, so it must not be cleared in between.
    var selects: ArrayList<Int> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initListener because it creates model and adapter, which
        // initListener uses.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store)
        initView()
        initListener()
        initData()
    }

    override fun onNoDoubleClick(v: View?) {
        // Throws if v is null; otherwise it compares v by identity with the synthetic view
        // references.
        when (v!!) {
            layoutBack -> finish()
            store_edit_tv -> clickEdit()
            select_all_tv -> selectOrCancelAll()
            delete_tv -> delete()
        }
    }

    private fun checkSelectState() {
        var selectCount = 0
        for (storeBean in storeBeans) {
            if (storeBean.isSelect) {
                selectCount++
            }
        }

        // Also true for an empty list, since 0 >= 0. Example: 3 of 3 selected gives "cancel select
        // all" and a red delete_num label formatted with 3.
        if (selectCount >= storeBeans.size) {
            binding.selectAllTv.text = AppUtils.getLocalString(R.string.cancle_select_all)

            binding.deleteTv.text = String.format(AppUtils.getLocalString(R.string.delete_num), selectCount)
            binding.deleteTv.setTextColor(AppUtils.getLocalColor(R.color.color_FF0000))
        } else {
            if (selectCount > 0) {
                binding.deleteTv.text = String.format(AppUtils.getLocalString(R.string.delete_num), selectCount)
                binding.deleteTv.setTextColor(AppUtils.getLocalColor(R.color.color_FF0000))
            } else {
                binding.deleteTv.text = AppUtils.getLocalString(R.string.delete)
                binding.deleteTv.setTextColor(AppUtils.getLocalColor(R.color.color_FF9B9B9B))
            }

            binding.selectAllTv.text = AppUtils.getLocalString(R.string.select_all)
        }
    }

    private fun clickEdit() {
        // With no items, edit mode cannot be opened.
        if (storeBeans.size == 0) {
            return
        }
        // Toggling either way clears every selection and resets both labels, so entering or
        // leaving edit mode starts with nothing selected.
        adapter.isOpen = !adapter.isOpen
        for (bean in storeBeans) {
            bean.isSelect = false
        }
        select_all_tv.text = AppUtils.getLocalString(R.string.select_all)
        delete_tv.text = AppUtils.getLocalString(R.string.delete)
        delete_tv.setTextColor(AppUtils.getLocalColor(R.color.color_FF9B9B9B))
        adapter.notifyDataSetChanged()

        // Besides picking the label, each branch shows or hides the bottom bar as a side effect.
        binding.storeEditTv.text = if (adapter.isOpen) {
            binding.bottomInfoLl.visibility = View.VISIBLE
            AppUtils.getLocalString(R.string.btn_cancel)
        } else {
            binding.bottomInfoLl.visibility = View.GONE
            AppUtils.getLocalString(R.string.edit)
        }
    }

    private fun delete() {
        selects.clear()
        for (storeBean in storeBeans) {
            if (storeBean.isSelect) {
                selects.add(storeBean.id)
            }
        }

        // With nothing selected, no request is sent.
        if (selects.size <= 0) {
            return
        }

        if (!AppUtils.isConnected()) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
            return
        }

        // The result arrives in the deleteStore observer, which hides this loading view.
        model.deleteStore(selects)

        binding.loadingView.showLoading()
    }

    private fun initData() {
        if (!AppUtils.isConnected()) {
            showError()
            return
        }
        // fetchStoreData(true) is used for full loads, and fetchStoreData(false) only from
        // onLoadMore.
        model.fetchStoreData(true)
        binding.loadingView.showLoading()
    }

    private fun initListener() {
        binding.layoutBack.setOnClickListener(this)
        binding.storeEditTv.setOnClickListener(this)
        binding.selectAllTv.setOnClickListener(this)
        binding.deleteTv.setOnClickListener(this)

        model.deleteStore.observe(this, Observer { data ->
            binding.loadingView.hideLoading()
            if (data == null) {
                AlertUtils.alert(AppUtils.getLocalString(R.string.store_delete_failed))
            } else {
                // Here clickEdit leaves edit mode. The list still holds the deleted items at this
                // point, so its early return for an empty list is not hit.
                clickEdit()
                // Removes every bean whose id is in selects, walking with an iterator so removal
                // during the walk is allowed.
                val iterator = storeBeans.iterator()
                while (iterator.hasNext()) {
                    val storeBeanId = iterator.next().id
                    for (selectId in selects) {
                        if (storeBeanId == selectId) {
                            iterator.remove()
                        }
                    }
                }

                // A full reload follows the local removal; the data observer replaces the list and
                // hides the loading view.
                model.fetchStoreData(true)

                binding.loadingView.showLoading()

                adapter.notifyDataSetChanged()

                AlertUtils.alert(AppUtils.getLocalString(R.string.store_delete_success))
            }
        })

        model.uiRefreshData.observe(this, Observer { data ->
            if (data == null || data != 1) {
                if (data == null || data != 3) {
                    binding.storeXv.loadMoreComplete()
                } else {
                    binding.storeXv.setNoMore(false)
                }
            } else {
                binding.storeXv.setNoMore(true)
            }
        })

        model.data.observe(this, Observer { data ->
            binding.loadingView.hideLoading()
            if (data == null) {
                showError()
            } else {
                // Each emission replaces the whole list rather than appending to it.
                adapter.isEmptyShow = true
                storeBeans.clear()
                storeBeans.addAll(data)
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun initView() {
        model = StoreViewModel()

        storeBeans = ArrayList()

        binding.storeXv.layoutManager = LinearLayoutManager(this)
        binding.storeXv.addItemDecoration(SimpleDividerDecoration(this))

        adapter = StoreAdapter(this, storeBeans)
        adapter.listener = object : ISelectListener {
            // num is ignored; checkSelectState recounts from the beans' flags.
            override fun selectNum(num: Int) {
                checkSelectState()
            }
        }
        binding.storeXv.adapter = adapter

        // Only load-more is enabled, so onRefresh is left empty.
        binding.storeXv.setPullRefreshEnabled(false)
        binding.storeXv.setLoadingMoreEnabled(true)
        binding.storeXv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                model.fetchStoreData(false)
            }
        })
    }

    private fun selectOrCancelAll() {
        // The label text is the state: a select_all label means select everything. clickEdit and
        // checkSelectState keep it in step.
        if (select_all_tv.text == AppUtils.getLocalString(R.string.select_all)) {
            select_all_tv.text = AppUtils.getLocalString(R.string.cancle_select_all)
            // The count is the whole list; 5 items gives delete_num formatted with 5.
            delete_tv.text = String.format(AppUtils.getLocalString(R.string.delete_num), storeBeans.size)
            delete_tv.setTextColor(AppUtils.getLocalColor(R.color.color_FF0000))
            for (storeBean in storeBeans) {
                storeBean.isSelect = true
            }
        } else {
            delete_tv.text = AppUtils.getLocalString(R.string.delete)
            delete_tv.setTextColor(AppUtils.getLocalColor(R.color.color_FF9B9B9B))
            select_all_tv.text = AppUtils.getLocalString(R.string.select_all)

            for (storeBean in storeBeans) {
                storeBean.isSelect = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun showError() {
        showErrorDialog3(
            AppUtils.getLocalString(R.string.tips_title),
            AppUtils.getLocalString(R.string.fetch_store_error),
            AppUtils.getLocalString(R.string.btn_confirm),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // errorDialog belongs to the base class. Confirm dismisses it and retries a
                    // full load with the loading view shown.
                    val dialog = errorDialog
                    dialog?.dismiss()

                    model.fetchStoreData(true)

                    binding.loadingView.showLoading()
                }
            },
            AppUtils.getLocalString(R.string.btn_cancel),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Cancel only dismisses, leaving the list as it was.
                    val dialog = errorDialog
                    dialog?.dismiss()
                }
            }, true
        )
    }
}
