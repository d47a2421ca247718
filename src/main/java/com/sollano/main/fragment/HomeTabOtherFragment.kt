/*
 * A home-screen tab fragment, reached through an ARouter path, reads a GenresBean from its "genre"
 * argument and asks a HomeViewModel shared with the parent fragment for that genre's model. It
 * renders the model in a six-column grid RecyclerView. Loading starts from onResume and is skipped
 * once an adapter is set. The model is shown at once if the LiveData already holds it, otherwise
 * through an observer, and a null result opens a retry dialog. Resume and pause also start and
 * stop the adapter's banner and send page start and end analytics.
 */
package com.sollano.main.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.analyse.utils.UmengUtils
import com.sollano.common.base.BaseFragment
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.NetworkUtils
import com.sollano.common.tools.SPUtils
import com.sollano.main.R
import com.sollano.main.adapter.HomeTabAdapter
import com.sollano.main.bean.onMoreClickEvent
import com.sollano.main.databinding.FragmentHomeTab2Binding
import com.sollano.main.interfaces.OnTabChangedListener
import com.sollano.main.mvvm.model.HomeAdapterC
import com.sollano.main.mvvm.model.HomeTabAdapterModel
import com.sollano.main.mvvm.viewmodel.HomeViewModel
import com.sollano.main.widget.HomeDividerItemDecoration
import com.obleza.db.bean.GenresBean
import org.greenrobot.eventbus.EventBus

@Route(path = "/fragment/tab_other")
class HomeTabOtherFragment : BaseFragment() {

    /**
     * Set in createBinding; every later access uses safe calls, so methods do nothing before the
     * view exists.
     */
    private var homeTabBinding: FragmentHomeTab2Binding? = null

    /**
     * Copied from the argument's genre_id in delayLoadData and sent to the search screen as its
     * gender key; it is 0 until then.
     */
    private var mGenreId: Int = 0

    private var mTempVersion: Int = 0

    /**
     * A negative template id means the tab has nothing to load, so delayLoadData hides the spinner
     * and stops.
     */
    private var mTempId = -1

    private var viewModel: HomeViewModel? = null

    /**
     * Serves both as the adapter's tab name and as the key into UmengUtils.fetchMapName() for
     * click events.
     */
    private var tabName: String? = ""

    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding {
        this.homeTabBinding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_home_tab2, container, false)
        return homeTabBinding!!
    }

    override fun initListener2() {
        super.initListener2()
        homeTabBinding?.btnMore?.setOnClickListener {
            // When isUserLimit is true, the click neither navigates nor logs.
            if (NetworkUtils.isUserLimit()) {
                return@setOnClickListener
            }
            // Without a genre argument the click ends before navigation and logging.
            val genreBean: GenresBean = arguments?.getSerializable("genre") as GenresBean? ?: return@setOnClickListener
            ARouter.getInstance().build("/me_activity/category")
                    .withSerializable("tab_genre", genreBean)
                    .navigation()
            // The event name is this tab's mapped value plus "_home_more"; a tab with no map entry
            // logs nothing.
            tabName?.let { name ->
                UmengUtils.fetchMapName()[name]?.let { it1 -> AnalyseUtils.onEvent(it1.toString() + "_home_more") }
            }
        }
        homeTabBinding?.btnSearch?.setOnClickListener {
            if (NetworkUtils.isUserLimit()) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/me_activity/search")
                    .withInt("key_search_gender", mGenreId)
                    .navigation()
            tabName?.let { name ->
                UmengUtils.fetchMapName()[name]?.let { it1 -> AnalyseUtils.onEvent(it1.toString() + "_home_search") }
            }
        }
    }

    /**
     * Runs on every resume and returns at once when an adapter exists, so the grid is built only
     * once for each view.
     */
    private fun delayLoadData() {
        //防止重复加载
        val adapter = homeTabBinding?.homeRecycler?.adapter
        if (adapter != null) return
        val genreBean = arguments?.getSerializable("genre") as GenresBean?
        if (genreBean == null) {
            homeTabBinding?.loadingView?.hideLoading()
            return
        }
        mTempId = genreBean.temp_id
        mTempVersion = genreBean.tem_version
        mGenreId = genreBean.genre_id
        if (mTempId < 0) {
            homeTabBinding?.loadingView?.hideLoading()
            return
        }
        tabName = genreBean.name
        // The parent's ViewModelStore lets sibling tabs share one HomeViewModel and its LiveData;
        // the !! throws if this fragment is not nested.
        viewModel = getViewModel(parentFragment!!.viewModelStore, HomeViewModel::class.java)
        if (viewModel == null) return
        //开启页面loading
        homeTabBinding?.loadingView?.showLoading()
        val homeTabLiveData = viewModel!!.getHomeTabLiveData(genreBean)
        // A cached value renders at once. Otherwise an observer is added only when none is active,
        // so repeated resumes before the data arrives don't stack observers.
        if (homeTabLiveData.value == null) {
            if (!homeTabLiveData.hasActiveObservers()) {
                homeTabLiveData.observe(this, Observer<HomeTabAdapterModel> {
                    //取消页面loading
                    homeTabBinding?.loadingView?.hideLoading()
                    if (it != null) {
                        displayUI(it)
                    } else {
                        // A null model from the LiveData means the fetch failed, so a retry dialog
                        // opens instead of the grid.
                        displayFocusAndTemplateErrorDialog(genreBean)
                    }
                })
            }
        } else {
            displayUI(homeTabLiveData.value!!)
        }
    }

    /**
     * 没有获取到数据弹窗
     */
    private fun displayFocusAndTemplateErrorDialog(genreBean: GenresBean) {
        // A failure that arrives while the fragment is not resumed shows no dialog.
        if (!isResumed) return
        showSimpleErrorDialog(getString(R.string.dialog_title_tip), getString(R.string.error_net),
                View.OnClickListener {
                    homeTabBinding?.loadingView?.showLoading()
                    // The return value is ignored, so a retried result can only appear through the
                    // observer added in delayLoadData.
                    viewModel?.getHomeTabLiveData(genreBean)
                    errorDialog?.dismiss()
                }, View.OnClickListener {
            errorDialog?.dismiss()
        })
    }

    private fun displayUI(it: HomeTabAdapterModel) {
        if (!isFragmentActive()) {
            return
        }
        // A model with null datas builds nothing, while an empty list still builds the grid.
        val datas = it.datas ?: return
        if (datas.isEmpty()) {//支持数据是空的页面
        }
        initRecycler(it)
        //取消页面loading
        homeTabBinding?.loadingView?.hideLoading()
    }

    private fun initRecycler(it: HomeTabAdapterModel) {
        homeTabBinding?.let { homeTabBinding ->
            val layoutManager = GridLayoutManager(activity, 6)
            // The grid has 6 spans: the grid and small-ad types take 3 each (two per row),
            // VERTICAL_LITTLE takes 2 (three per row), and every other type fills the row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // While no adapter is set, viewType is null and the item takes the full width
                    // of 6.
                    val viewType = this@HomeTabOtherFragment.homeTabBinding?.homeRecycler?.adapter?.getItemViewType(position)
                    return when (viewType) {
                        HomeAdapterC.ADAPTER_TYPE_GRID_1, HomeAdapterC.ADAPTER_TYPE_GRID_2, HomeAdapterC.ADAPTER_TYPE_AD_LITTLE, HomeAdapterC.ADAPTER_TYPE_AD_JUMP_LITTLE -> 3
                        HomeAdapterC.ADAPTER_TYPE_VERTICAL_LITTLE -> 2
                        else -> 6
                    }
                }
            }
            // The guard adds the divider only once, so it keeps the data list it was built with.
            if (homeTabBinding.homeRecycler.itemDecorationCount == 0) {
                homeTabBinding.homeRecycler.addItemDecoration(HomeDividerItemDecoration(it.datas!!))
            }
            homeTabBinding.homeRecycler.setHasFixedSize(false)
            homeTabBinding.homeRecycler.setItemViewCacheSize(7)
            homeTabBinding.homeRecycler.isNestedScrollingEnabled = false
            homeTabBinding.homeRecycler.layoutManager = layoutManager
            val adapter = HomeTabAdapter(tabName, it, object : OnTabChangedListener {
                override fun onTabChanged(genreId: Int, genreName: String?) {
                    EventBus.getDefault().post(onMoreClickEvent(genreId, genreName))
                }
            })
            adapter.onRequestLoadAdListener = object : HomeTabAdapter.OnRequestLoadAdListener{
                override fun onLoadAd(index: Int) {
                    // notifyItemChanged is posted to the RecyclerView's queue, so it runs on a
                    // later main-thread turn instead of inside the adapter's own callback.
                    this@HomeTabOtherFragment.homeTabBinding?.homeRecycler?.post {
                        adapter.notifyItemChanged(index)
                    }
                }
            }
            // Setting the adapter last also trips the guard at the top of delayLoadData.
            homeTabBinding.homeRecycler.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading runs before startBanner, so cached data yields an adapter whose banner starts on
        // this same resume.
        delayLoadData()
        (homeTabBinding?.homeRecycler?.adapter as HomeTabAdapter?)?.startBanner()
        analyseFragment(true)
    }

    override fun onPause() {
        super.onPause()
        (homeTabBinding?.homeRecycler?.adapter as HomeTabAdapter?)?.stopBanner()
        analyseFragment(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed and dropped so it cannot outlive the view its retry button
        // refers to.
        errorDialog?.dismiss()
        errorDialog = null
        (homeTabBinding?.homeRecycler?.adapter as HomeTabAdapter?)?.destroy()
    }

    /**
     * The parameter shadows Fragment.isResumed. True saves the last window and starts the page
     * timer, false ends it, and tabs with no name skip both.
     */
    private fun analyseFragment(isResumed: Boolean) {
        val genreBean = arguments?.getSerializable("genre") as GenresBean?
        val tabName = genreBean?.name ?: ""
        if (TextUtils.isEmpty(tabName)) return
        if (isResumed) {
            saveWindow(tabName)
        }
        if (isResumed) {
            AnalyseUtils.analyseOnPageStart(tabName)
        } else {
            AnalyseUtils.analyseOnPageEnd(tabName)
        }
    }

    private fun saveWindow(tabName: String) {
        // The value saved is the localized first-page string followed directly by the tab name.
        SPUtils.getInstance().setLastWindow(AppUtils.getLocalString(R.string.first_page) + tabName)
    }
}
