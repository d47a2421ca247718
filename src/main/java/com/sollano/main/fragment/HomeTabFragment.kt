/*
 * Shows one genre tab of the home page. It takes its genre from the "genre" argument, loads the
 * tab's template through a HomeViewModel kept in the parent fragment's store, and fills a
 * six-column grid RecyclerView with a HomeTabAdapter. Each onResume starts the adapter's banner,
 * begins page-time tracking and calls delayLoadData; onPause stops the banner and ends tracking.
 * When the load comes back null, a dialog offers a retry, which asks the view model again, and the
 * result arrives through the observer that is already registered.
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
import com.sollano.main.databinding.FragmentHomeTabBinding
import com.sollano.main.mvvm.model.HomeAdapterC
import com.sollano.main.mvvm.model.HomeTabAdapterModel
import com.sollano.main.mvvm.viewmodel.HomeViewModel
import com.sollano.main.widget.HomeDividerItemDecoration
import com.sollano.main.bean.onMoreClickEvent
import com.sollano.main.interfaces.OnTabChangedListener
import com.obleza.db.bean.GenresBean
import org.greenrobot.eventbus.EventBus

/**
 * 描述:推荐模块-二级页面
 */
@Route(path = "/fragment/tab_recommend")
class HomeTabFragment : BaseFragment() {
    private var homeTabBinding: FragmentHomeTabBinding? = null

    //模板id
    //模板版本
    private var mTempId: Int = -1
    private var mTempVersion = 0

    /**
     * Set from genre_id and sent to the search screen under the "key_search_gender" extra.
     */
    private var mGenreId: Int = 0
    /**
     * Stays empty until delayLoadData passes its template check. The adapter receives it, and the
     * search click uses it as the key into UmengUtils.fetchMapName().
     */
    private var tabName: String = ""

    private var viewModel: HomeViewModel? = null
    private var adList: ArrayList<Any>? = null


    /**
     * Keeps the binding in homeTabBinding so the listeners and lifecycle callbacks can reach the
     * views; the inflater must not be null.
     */
    override fun createBinding(inflater: LayoutInflater?, parent: ViewGroup?): ViewDataBinding {
        val dataBinding = DataBindingUtil.inflate<FragmentHomeTabBinding>(
            inflater!!,
            R.layout.fragment_home_tab, parent, false
        )
        homeTabBinding = dataBinding
        return dataBinding!!
    }

    override fun initListener2() {
        super.initListener2()
        homeTabBinding?.btnHistory?.setOnClickListener {
            ARouter.getInstance().build("/me_activity/history").navigation()
            AnalyseUtils.onEvent("recommend_home_history")
        }
        homeTabBinding?.btnSearch?.setOnClickListener {
            // Opens no search screen and logs no event while NetworkUtils.isUserLimit() returns
            // true.
            if (NetworkUtils.isUserLimit()) return@setOnClickListener
            ARouter.getInstance().build("/me_activity/search")
                .withInt("key_search_gender", mGenreId).navigation()
            tabName?.let {
                // The event is sent only when the tab name has an entry in the map; a mapped value
                // such as "boy" produces "boy_home_search".
                val analyseTabName = UmengUtils.fetchMapName()[it]
                analyseTabName?.let {
                    AnalyseUtils.onEvent(it + "_home_" + "search")
                }
            }
        }
        homeTabBinding?.btnDownload?.setOnClickListener {
            ARouter.getInstance().build("/dl_activity/download_detail").navigation()
            AnalyseUtils.onEvent("recommend_home_download")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adList?.clear()
        adList = null
    }

    /**
     * Dismisses the retry dialog and releases the adapter when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        errorDialog?.dismiss()
        errorDialog = null
        (homeTabBinding?.homeRecycler?.adapter as HomeTabAdapter?)?.destroy()
    }

    override fun onPause() {
        super.onPause()
        (homeTabBinding?.homeRecycler?.adapter as HomeTabAdapter?)?.stopBanner()
        analyseFragment(false)
    }

    override fun onResume() {
        super.onResume()
        (homeTabBinding?.homeRecycler?.adapter as HomeTabAdapter?)?.startBanner()
        analyseFragment(true)
        // Runs on every resume, but delayLoadData returns at once after the first successful
        // display, so data is loaded once per view.
        delayLoadData()
    }

    //分析Fragment使用时长
    private fun analyseFragment(resumed: Boolean) {
        // Nothing is tracked when the argument is missing or its name is empty; on resume the tab
        // is also saved as the last window.
        val genre = arguments?.getSerializable("genre") as GenresBean?
        val name = if (genre != null) genre.name else ""
        if (TextUtils.isEmpty(name)) {
            return
        }
        if (resumed) {
            saveWindow(name!!)
            AnalyseUtils.analyseOnPageStart(name!!)
        } else {
            AnalyseUtils.analyseOnPageEnd(name!!)
        }
    }

    /**
     * 保存最后所在的首页二级分类
     */
    private fun saveWindow(tabName: String) {
        // Saves the localized first-page label followed directly by the tab name.
        SPUtils.getInstance().setLastWindow("${AppUtils.getLocalString(R.string.first_page)}$tabName")
    }

    /**
     * 延迟加载数据
     */
    private fun delayLoadData() {
        // An attached adapter marks the tab as already displayed.
        if (homeTabBinding?.homeRecycler?.adapter != null) return
        val genre = arguments?.getSerializable("genre") as GenresBean?
        if (genre == null) {
            homeTabBinding?.loadingView?.hideLoading()
            return
        }
        mTempId = genre.temp_id
        mTempVersion = genre.tem_version
        mGenreId = genre.genre_id
        // A negative template id means the tab has nothing to load, so only the spinner is hidden.
        if (mTempId < 0) {
            homeTabBinding?.loadingView?.hideLoading()
            return
        }
        tabName = genre.name ?: ""
        // The view model is taken from the parent fragment's ViewModelStore, so every tab under
        // that parent shares one HomeViewModel; parentFragment must not be null.
        viewModel = getViewModel(parentFragment?.viewModelStore!!, HomeViewModel::class.java)
        viewModel?.run {
            homeTabBinding?.loadingView?.showLoading()
            //触发ViewModel加载数据
            val homeTabLiveData = getHomeTabLiveData(genre)
            // A value already cached in the LiveData is shown at once. displayUI then hides the
            // spinner that was shown just above.
            if (homeTabLiveData.value != null) {
                displayUI(homeTabLiveData.value!!)
            } else {
                // Registering only when there are no active observers keeps repeated resumes from
                // stacking observers. The owner is the fragment itself, not its view lifecycle.
                if (!homeTabLiveData.hasActiveObservers()) {
                    //尚无观察者时才注册
                    homeTabLiveData.observe(this@HomeTabFragment, Observer { t ->
                        homeTabBinding?.loadingView?.hideLoading()
                        // A null value stands for a failed load.
                        if (t != null) {
                            displayUI(t)
                        } else {
                            //失败后显示重新加载的弹窗提示
                            displayFocusAndTemplateErrorDialog(genre)
                        }
                    })
                }
            }
        }
    }

    //加载失败显示重新加载的dialog
    private fun displayFocusAndTemplateErrorDialog(genre: GenresBean) {
        // When the fragment is not resumed, no dialog is shown and the spinner stays hidden.
        if (!isResumed) return//当页面处于可见状态时再显示弹窗
        showSimpleErrorDialog(
            getString(R.string.dialog_title_tip),
            getString(R.string.error_net),
            View.OnClickListener {
                homeTabBinding?.loadingView?.showLoading()
                // The retry reuses the observer registered in delayLoadData to receive the new
                // result.
                viewModel?.getHomeTabLiveData(genre)
                errorDialog?.dismiss()
            },
            View.OnClickListener {
                errorDialog?.dismiss()
            })
    }

    //展示UI
    private fun displayUI(it: HomeTabAdapterModel) {
        // When the fragment is inactive or the model has no data, nothing is built, so the adapter
        // stays unset and the next resume tries again.
        if (!isFragmentActive()) return
        if (it.datas == null) {
            return
        }
        //加载数据
        initRecycler(it)
        //隐藏加载动画
        homeTabBinding?.loadingView?.hideLoading()
    }


    private fun initRecycler(it: HomeTabAdapterModel) {
        homeTabBinding?.also { binding ->
            val gridLayoutManager = GridLayoutManager(activity, 6)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                //动态设置每种type的item的SpanSize
                override fun getSpanSize(position: Int): Int {
                    val type = homeTabBinding?.homeRecycler?.adapter?.getItemViewType(position)
                    if (type == HomeAdapterC.ADAPTER_TYPE_GRID_1 || type == HomeAdapterC.ADAPTER_TYPE_GRID_2
                        || type == HomeAdapterC.ADAPTER_TYPE_AD_LITTLE || type == HomeAdapterC.ADAPTER_TYPE_AD_JUMP_LITTLE
                    ) {
                        return 3
                    }
                    if (type == HomeAdapterC.ADAPTER_TYPE_VERTICAL_LITTLE) {
                        return 2
                    }
                    return 6
                }
            }
            // The divider is added only once, so repeated setup does not stack decorations; it is
            // built from this model's data list.
            if (binding.homeRecycler.itemDecorationCount == 0) {
                binding.homeRecycler.addItemDecoration(HomeDividerItemDecoration(it.datas!!))
            }
            binding.homeRecycler.setHasFixedSize(true)
            binding.homeRecycler.setItemViewCacheSize(7)
            binding.homeRecycler.isNestedScrollingEnabled = false
            gridLayoutManager.isSmoothScrollbarEnabled = true
            binding.homeRecycler.layoutManager = gridLayoutManager

            val homeTabAdapter = HomeTabAdapter(
                tabName, it,
                object : OnTabChangedListener {
                    override fun onTabChanged(genreId: Int, genreName: String?) {
                        // A tap on "more" in the adapter becomes an onMoreClickEvent on the
                        // default EventBus, to be handled by whatever subscribes to it.
                        EventBus.getDefault().post(onMoreClickEvent(genreId, genreName))
                    }

                })
            //请求加载广告时
            homeTabAdapter.onRequestLoadAdListener = object : HomeTabAdapter.OnRequestLoadAdListener {
                override fun onLoadAd(index: Int) {
                    //刷新对应位置的广告
                    binding.homeRecycler?.post {
                        homeTabAdapter.notifyItemChanged(index)
                    }
                }
            }
            // The adapter is attached last, and its presence is what makes later delayLoadData
            // calls return early.
            binding.homeRecycler.adapter = homeTabAdapter
        }
    }
}
