/*
 * Shows the live TV home page, with a tab strip over a pager and one LiveTabFragment for each
 * navigation entry. initView2 obtains the LiveViewModel. On each onResume, unless the pager
 * already holds pages, the fragment obtains the model again and calls initData. initData observes
 * the model's data and either starts a fetch behind the loading view or renders the value already
 * held. onChanged hides the loading view, then renders the data or, when the data is null, shows a
 * retry dialog that fetches again after one second.
 */
package com.sollano.main.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.base.BaseFragment
import com.sollano.common.tools.AppUtils
import com.sollano.main.R
import com.sollano.main.databinding.FragmentLiveListBinding

/**
 * 电视直播  首页
 */
@Route(path = "/fragment/live")
class LiveFragment : BaseFragment(), Observer<LiveDataBean> {

    /**
     * Assigned in initView2 and again in onResume before initData reads it.
     */
    private lateinit var model: LiveViewModel
    /**
     * Set in createBinding; every later access goes through safe calls, so a missing binding skips
     * the UI work.
     */
    private var binding: FragmentLiveListBinding? = null

    override fun getTitle(): String? = AppUtils.getLocalString(R.string.tv)

    override fun getTabResId(): Int? = R.drawable.selector_icon_tv

    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding {
        // attachToRoot is false, so the inflated root is returned without being added to container
        // here.
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_live_list, container, false)
        return binding!!
    }

    override fun onResume() {
        super.onResume()

        // 已有页面时不再重新加载
        if (null != binding?.liveVp?.adapter && (binding?.liveVp?.adapter as LivePagerAdapter).fragments.isNotEmpty()) {
            return
        }
        initViewModel()
        initData()
    }

    /**
     * 初始化
     */
    override fun initView2(view: View) {
        super.initView2(view)
        initViewModel()
    }

    /**
     * ViewModel LiveViewModel  实例化
     */
    private fun initViewModel() {
        model = getViewModel(LiveViewModel::class.java)
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Makes repeated resumes register this fragment as observer only once, although the check
        // counts only active observers.
        if (!model.data.hasActiveObservers()) {
            model.data.observe(this, this)
        }

        // With no value held, the spinner is shown and the result arrives later through onChanged.
        // Otherwise the held value is rendered straight away.
        if (null == model.data.value) {
            binding?.loadingView?.showLoading()
            model.fetchData()
        } else {
            this.displayUi(model.data.value!!)
        }
    }

    /**
     * Builds pages only when channel_nav is non-null; a null list leaves the pager and tabs
     * untouched. An empty list installs an adapter with zero pages.
     */
    private fun displayUi(data: LiveDataBean) {
        System.out.println("LiveFragment displayUi")

        val fragments = ArrayList<BaseFragment>()

        if (null != data.channel_nav) {
            fragments.addAll(generateFragments(data.channel_nav!!))
            // Each call installs a new adapter that replaces any previous one.
            binding?.liveVp?.adapter = LivePagerAdapter(childFragmentManager, fragments)
            binding?.liveTab?.setupWithViewPager(binding?.liveVp!!, fragments)
        }
    }

    /**
     * 生成tab页面  LiveTabFragment
     */
    private fun generateFragments(channel_nav: List<ChannelNavBean>): ArrayList<BaseFragment> {

        val fragments = ArrayList<BaseFragment>(channel_nav.size)

        for (item in channel_nav) {
            // Each tab comes from the "/fragment/live_tab" route with nav_id set. The as-cast
            // throws if navigation returns null or a different type.
            val fragment = ARouter.getInstance().build("/fragment/live_tab")
                .withInt("nav_id", item.id)
                .navigation() as LiveTabFragment
            // A null nav_name becomes an empty title, which LivePagerAdapter then reports as the
            // page title.
            fragment.setTitle(item.nav_name ?: "")
            fragments.add(fragment)
        }
        return fragments
    }

    /**
     * 网络数据回调
     */
    override fun onChanged(data: LiveDataBean?) {
        // Loading is hidden before branching, so the spinner is cleared on both the success path
        // and the failure path.
        binding?.loadingView?.hideLoading()
        // A null value is how every fetch failure in LiveModel arrives.
        if (null == data) {
            showError()
        } else {
            this.displayUi(data)
        }
    }

    /**
     * 错误显示
     */
    private fun showError() {
        // No dialog appears unless the fragment is resumed. If no pages were built, the next
        // onResume sees the null value and fetches again.
        if (!isResumed) return

        // Retry dismisses the dialog, shows the spinner and refetches after 1000 ms. Cancel only
        // dismisses, which leaves an empty page.
        showErrorDialog2(
            getString(R.string.dialog_title_tip), getString(R.string.error_net),
            getString(R.string.btn_retry), View.OnClickListener {
                errorDialog?.let { it.dismiss() }
                binding?.loadingView?.showLoading()
                binding?.loadingView?.postDelayed({
                    model.fetchData()
                }, 1000L)
            }, getString(R.string.btn_cancel), View.OnClickListener {
                errorDialog?.let { it.dismiss() }
            }
        )
    }
}
