/*
 * Loads and shows the channel list for one nav id passed in the fragment arguments, starting each
 * time the fragment resumes until a list has been shown. LiveViewModel.fetchData(id) returns one
 * LiveData per id: a value already present is shown at once, otherwise a loading view appears and
 * an observer waits for the result. A null result hides the loading view and offers a retry
 * dialog, which asks the same LiveData to fetch again after one second. displayUI fills the
 * RecyclerView with a TabLiveAdapter whose item clicks open the live play route.
 */
package com.sollano.main.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.base.BaseFragment
import com.sollano.common.tools.LogCat
import com.sollano.main.R
import com.sollano.main.databinding.FragmentTabLiveBinding

@Route(path = "/fragment/live_tab")
class LiveTabFragment : BaseFragment() {

    private var adapter: TabLiveAdapter? = null
    private var binding: FragmentTabLiveBinding? = null

    private var model: LiveViewModel? = null


    /**
     * 前 tab nav 的id
     */
    private var navId: Int = 0

    private fun delayLoadData() {
        // Once an adapter is attached, later resumes do nothing; after a failure or a null channel
        // list no adapter is set, so the next resume tries again.
        if (binding?.tabLiveRc?.adapter != null) return
        // -100 表示没有传入 nav_id
        navId = arguments?.getInt("nav_id", -100) ?: -100
        val logTag = "LiveTabFragment delayLoad navId:"
        LogCat.d("$logTag $navId")
        if (navId == -100) {
            return
        }
        // fetchData(navId) hands back the cached LiveData for this id and starts a request only
        // while that LiveData has no value.
        model = getViewModel(LiveViewModel::class.java)
        val result = model?.fetchData(navId)
        // A non-null value here is data already held by the ViewModel from an earlier load, so no
        // loading view is needed.
        val value: ListDataBean? = result?.value
        if (value == null) {
            binding?.loadingView?.showLoading()
            if (null != result) {
                // Repeated resumes reuse the same LiveData, so this check stops a second observer
                // being added while the first is still active.
                if (!result.hasActiveObservers()) {
                    result.observe(this, object : Observer<ListDataBean> {
                        override fun onChanged(bean: ListDataBean?) {
                            bean?.let {
                                displayUI(it)
                            } ?: kotlin.run {
                                binding?.loadingView?.hideLoading()
                                showError()
                            }
                        }

                    })
                }
            }
        } else {
            displayUI(value)
        }
    }

    /**
     * If channel_list is null, only the loading view is hidden and no adapter is set, so
     * delayLoadData runs again on the next resume.
     */
    private fun displayUI(value: ListDataBean) {
        binding?.loadingView?.hideLoading()
        value.channel_list?.let {
            binding?.tabLiveRc?.layoutManager = LinearLayoutManager(context)
            adapter = TabLiveAdapter(context!!, it)
            binding?.tabLiveRc?.adapter = adapter
            adapter?.listener = object : ILiveItemClick {
                override fun onItemClick(data: ChannelListBean, position: Int) {
                    if (value.channel_list.isNullOrEmpty()) return
                    // The play screen receives the whole list bean, the tapped channel and its
                    // position.
                    ARouter.getInstance().build("/activity/live_play")
                        .withSerializable("live_list_data", value)
                        .withSerializable("live_play_data", data)
                        .withInt("live_play_position", position)
                        .navigation()
                }
            }
        }
    }

    private fun showError() {
        // No dialog is shown while the fragment is not resumed; since no adapter was set, the next
        // onResume reloads instead.
        if (!isResumed) return

        showErrorDialog2(getString(R.string.dialog_title_tip),
            getString(R.string.error_net),
            getString(R.string.btn_retry), View.OnClickListener {
                errorDialog?.dismiss()
                binding?.loadingView?.showLoading()
                // Retry waits 1000 ms, then calls fetchData again; the observer registered in
                // delayLoadData stays attached and receives the new result.
                binding?.loadingView?.postDelayed(Runnable {
                    model?.fetchData(navId)
                }, 1000)
            },
            getString(R.string.btn_cancel), View.OnClickListener {
                errorDialog?.dismiss()
            })
    }

    override fun createBinding(inflater: LayoutInflater?, group: ViewGroup?): ViewDataBinding {
        // The binding is kept so that the loading view and RecyclerView can be reached later.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_tab_live, group, false)
        return binding!!
    }

    override fun onResume() {
        super.onResume()
        // Loading is deferred to onResume, so the nav id is read and data fetched only when the
        // tab becomes visible.
        delayLoadData()
    }
}
