/*
 * Builds the home screen: a loading view, a tab layout and a view pager whose pages come from a
 * list of genres. On the first resume it may clear a video table first. It then either requests
 * genres directly, when NetworkUtils.isUserLimit() is true, or logs in and checks genres with the
 * login response. Each step observes a HomeViewModel LiveData, adding its observer only when none
 * is active, and then fires the request, so results come back into observers that build the pages
 * or open a retry dialog. EventBus clicks either open a category screen or switch to the matching
 * tab.
 */
package com.sollano.main.fragment

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.base.BaseApplication
import com.sollano.common.base.BaseFragment
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.NetworkUtils
import com.sollano.common.tools.SPUtils
import com.sollano.common.widget.LoadingStatusView
import com.sollano.main.R
import com.sollano.main.adapter.HomeTabFragmentAdapter
import com.sollano.main.api.NetLoginResponse
import com.sollano.main.bean.onMoreClickEvent
import com.sollano.main.databinding.FragmentHomeBinding
import com.sollano.main.mvvm.viewmodel.HomeViewModel
import com.sollano.main.mvvm.viewmodel.UpdateAppBean
import com.obleza.db.bean.GenresBean
import com.obleza.db.entity.GenresEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path, so other modules can get the fragment by path instead
 * of by class.
 */
@Route(path = "/fragment/home")
class HomeFragment : BaseFragment() {

    /**
     * Assigned in createBinding; as a lateinit property it throws if read before the view is
     * created.
     */
    lateinit var homeBinding: FragmentHomeBinding
    /**
     * Assigned in onAttach; the loading methods return early while it is null.
     */
    var viewModel: HomeViewModel? = null
    /**
     * Genres behind the current pages, in page order, so a genre's index here is its pager index;
     * null until genres first arrive.
     */
    var genreList : ArrayList<GenresBean>? = null

    override fun createBinding(
        inflater: LayoutInflater?, container: ViewGroup?
    ): ViewDataBinding {
        // attachToRoot is false; only the root is returned, and the base fragment places it.
        this.homeBinding = DataBindingUtil.inflate<FragmentHomeBinding>(
            inflater!!,
            R.layout.fragment_home,
            container,
            false
        )
        return this.homeBinding
    }

    override fun getTabResId(): Int? {
        return R.drawable.selector_icon_home
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
        viewModel = getViewModel(HomeViewModel::class.java)
        // showUpdateAppUI dereferences viewModel with !!, so it must run after the assignment
        // above.
        showUpdateAppUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing and clearing the dialog here keeps it from outliving the view it was shown
        // over.
        errorDialog?.dismiss()
        errorDialog = null
    }

    override fun onDetach() {
        super.onDetach()
        // Paired with the register call in onAttach; EventBus rejects a second registration of the
        // same subscriber, so each attach must be matched by this unregister.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler touches the view pager and starts
     * navigation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoreMovieClick(event: onMoreClickEvent) {
        LogCat.d("onMoreClickEvent->" + event.genresId)

        // A non-null genreName opens the full category screen for that genre; a null name means
        // switch to an already loaded tab instead.
        if (event.genreName != null) {
            var genre = GenresBean()
            genre.genre_id = event.genresId
            genre.name = event.genreName
            // For a limited user the category screen is never opened and the event is dropped.
            if (NetworkUtils.isUserLimit()) {
                return
            }
            ARouter.getInstance()
                    .build("/me_activity/category")
                    .withSerializable("tab_genre", genre)
                    .navigation()

        } else {
            // Example: genres with ids [10, 20, 30] and event id 20 select page 1 with smooth
            // scrolling; no match, an empty list or a null list leaves the pager unchanged.
            genreList?.apply {
                if (this.isEmpty())
                    return@onMoreMovieClick
                for ((index, genre) in this.withIndex()) {
                    if (genre.genre_id == event.genresId) {
                        homeBinding.viewpager.setCurrentItem(index, true)
                        break
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The adapter is set only after genres load, so later resumes skip reloading; until then
        // every resume shows the loading view and restarts the chain.
        if (homeBinding.viewpager.adapter != null) return
        homeBinding.loadingView.showLoading()
        doHttpLimit()
    }

    /**
     * Start of the loading chain; it reaches initDatas either directly or after the table deletion
     * reports back.
     */
    private fun doHttpLimit() {
        if (viewModel == null) {
            return
        }
        val curChannelValue = AppUtils.getChannelValue()
        val curCode = AppUtils.getVersionCode(BaseApplication.getApplication())
        // The one-time table deletion runs only for this channel string, version code 75 and a
        // still-set preference flag; every other case loads at once.
        if (curChannelValue == AppUtils.getLocalString(R.string.dyys_channel_r) && 75 == curCode && SPUtils.getInstance().isVideoTableDelete) {
            viewModel?.apply {
                deleteVideoTableData?.apply {
                    // The guard stops a repeated resume from adding a second observer to the same
                    // LiveData.
                    if (!hasActiveObservers()) {
                        observe(this@HomeFragment, object : Observer<Int?> {
                            override fun onChanged(tag: Int?) {
                                // The flag is cleared only for a result of 1, so any other result
                                // leaves it set and deletion runs again on the next load;
                                // initDatas runs in both cases.
                                if (tag != null && tag == 1) {
                                    SPUtils.getInstance().isVideoTableDelete = false
                                }
                                initDatas()
                            }

                        })
                    }
                    deleteVideoTable()
                }
            }
        } else {
            initDatas()
        }

    }

    /**
     * Limited users skip login and ask for genres directly; everyone else logs in first. In both
     * branches the observer is attached before the request is fired.
     */
    private fun initDatas() {
        if (NetworkUtils.isUserLimit()) {
            observerGenresVpn()
            viewModel?.vpnUpdateGenres()
        } else {
            initLoginData()
        }
    }

    private fun initLoginData() {
        viewModel ?: run {
            homeBinding.loadingView.hideLoading()
            return
        }
        // As with the other LiveData here, the observer is added only if none is active, so
        // repeated calls only fire doLogin again.
        viewModel!!.loginData.apply {
            if (!hasActiveObservers()) {
                observe(this@HomeFragment, object : Observer<NetLoginResponse?> {
                    override fun onChanged(loginResponse: NetLoginResponse?) {
                        homeBinding.loadingView.hideLoading()
                        // A null response counts as failure and opens the retry dialog instead of
                        // fetching genres.
                        if (loginResponse == null) {
                            showLoginErrorDialog()
                            return
                        }
                        fetchGenres(loginResponse)
                    }

                })
            }
        }
        homeBinding.loadingView.showLoading()
        viewModel?.doLogin()
    }

    /**
     * Builds pages the same way fetchGenres does, but without a login response, without choosing a
     * starting tab and with the VPN retry dialog on failure.
     */
    private fun observerGenresVpn() {
        viewModel!!.genresData.apply {
            if (!hasActiveObservers()) {
                observe(this@HomeFragment, object : Observer<GenresEntity?> {
                    override fun onChanged(genresEntity: GenresEntity?) {
                        homeBinding.loadingView.hideLoading()
                        if (genresEntity == null) {
                            showUpdateGenresErrorVPN()
                            return
                        }
                        genreList = genresEntity.genres

                        // Requires genres to be non-null whenever the entity itself is non-null.
                        val mFragments = generateFragments(genresEntity.genres!!)
                        val mAdapter = HomeTabFragmentAdapter(childFragmentManager, mFragments)
                        homeBinding.viewpager.adapter = mAdapter
                        homeBinding.tabLayout.setupWithViewPager(homeBinding.viewpager, mFragments)
                    }

                })
            }
        }
    }

    /**
     * The observer is registered once and keeps the loginResponse of that first call; the retry
     * dialog passes this same response back to checkGenres.
     */
    private fun fetchGenres(loginResponse: NetLoginResponse) {
        viewModel ?: run {
            homeBinding.loadingView.hideLoading()
            return
        }
        viewModel!!.genresData.apply {
            if (!hasActiveObservers()) {
                observe(this@HomeFragment, object : Observer<GenresEntity?> {
                    override fun onChanged(genresEntity: GenresEntity?) {
                        homeBinding.loadingView.hideLoading()
                        if (genresEntity == null) {
                            showUpdateGenresErrorDialog(loginResponse)
                            return
                        }
                        genreList = genresEntity.genres

                        val mFragments = generateFragments(genresEntity.genres!!)
                        val mAdapter = HomeTabFragmentAdapter(childFragmentManager, mFragments)
                        homeBinding.viewpager.adapter = mAdapter
                        homeBinding.tabLayout.setupWithViewPager(homeBinding.viewpager, mFragments)
                        //跳转到首页的某个tab
                        var position = 0
                        // Stays 1 when the activity's intent carries no "tab" extra.
                        var homeTab = 1
                        requireActivity().intent?.let {
                            homeTab = it.getIntExtra("tab", 1)
                        }
                        // Matches each genre's id field, not genre_id, against the requested tab;
                        // the last match wins. Example: ids [1, 5, 1] with tab 1 give position 2,
                        // and no match keeps position 0.
                        genresEntity.genres?.apply {
                            for ((index, bean) in this.withIndex()) {
                                val type = bean.id
                                if (type == homeTab) {
                                    position = index
                                }
                            }
                        }
                        // Posting delays the jump to a later main-loop pass, after the adapter
                        // assignment above; the switch is made without animation.
                        homeBinding.viewpager.post(object : Runnable {
                            override fun run() {
                                homeBinding.viewpager.setCurrentItem(position, false)
                            }

                        })
                    }

                })
            }
        }
        homeBinding.loadingView.showLoading()
        viewModel?.checkGenres(loginResponse)
    }

    /**
     * The first genre always gets the recommend tab fragment and every later genre the other tab
     * fragment, each built through ARouter with the genre under "genre". The output keeps input
     * order and size, so page index equals genreList index. The casts throw if a route yields
     * another type.
     */
    private fun generateFragments(data: List<GenresBean>): ArrayList<BaseFragment> {
        val list = ArrayList<BaseFragment>(data.size)

        for ((index, genresBean) in data.withIndex()) {
            var fragment: BaseFragment? = null
            if (index == 0) {
                fragment = ARouter.getInstance().build("/fragment/tab_recommend")
                    .withSerializable("genre", genresBean)
                    .navigation() as HomeTabFragment
            } else {
                fragment = ARouter.getInstance().build("/fragment/tab_other")
                        .withSerializable("genre", genresBean)
                        .navigation() as HomeTabOtherFragment
            }
            // A null genre name gives an empty tab title.
            val title = genresBean.name ?: ""
            fragment.setTitle(title)
            list.add(fragment)
        }
        return list
    }

    /**
     * Only registers the observer on updateAppData; the update check itself is not requested here.
     */
    private fun showUpdateAppUI() {
        viewModel!!.updateAppData.apply {
            if (!hasActiveObservers()) {
                observe(this@HomeFragment, object : Observer<UpdateAppBean?> {
                    override fun onChanged(t: UpdateAppBean?) {
                        if (t == null)
                            return
                        activity?.let {
                            // Skips the dialog when the host activity is finishing or destroyed,
                            // so nothing is shown over a closing window.
                            if (it.isFinishing || it.isDestroyed)
                                return
                            // An empty or null log_shot falls back to the default upgrade title;
                            // an empty log falls back to the default content.
                            val title = if (TextUtils.isEmpty(t.log_shot)) AppUtils.getLocalString(R.string.upgrade_tips) else t.log_shot
                            val content = if (TextUtils.isEmpty(t.log)) AppUtils.getLocalString(com.sollano.me.R.string.update_content_default) else t.log
                            var cancelClickListener: View.OnClickListener? = null
                            // A forced update passes a null cancel listener; otherwise cancel only
                            // dismisses errorDialogT.
                            if(!t.isForce) {
                                cancelClickListener = object : View.OnClickListener{
                                    override fun onClick(v: View?) {
                                        errorDialogT?.apply {
                                            dismiss()
                                        }
                                    }
                                }
                            }
                            // The update button hands t.file to AppUtils.jumpToGooglePlay for the
                            // store page.
                            showErrorDialogT(title,content!!, AppUtils.getLocalString(R.string.update), object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    AppUtils.jumpToGooglePlay(activity, t.file)
                                }

                            } ,AppUtils.getLocalString(com.sollano.me.R.string.btn_cancel), cancelClickListener, false)
                        }
                    }
                })
            }
        }
    }

    /**
     * 更新频道接口失败后的重试弹窗，重试时重新请求频道数据
     */
    private fun showUpdateGenresErrorDialog(loginResponse: NetLoginResponse) {
        val title = getString(R.string.dialog_title_tip)
        val tip = getString(R.string.error_net)
        // Retry dismisses the dialog, shows loading and calls checkGenres with the same response
        // after 500 ms; the existing genresData observer gets the result. Cancel only dismisses,
        // and since the observer already hid loading, the screen stays empty until the next resume
        // restarts the chain.
        showErrorDialog2(
            title, tip, getString(R.string.btn_retry),
            View.OnClickListener { it ->
                errorDialog?.apply {
                    dismiss()
                }
                requireView().findViewById<LoadingStatusView>(R.id.loadingView)
                    .showLoading()
                requireView().findViewById<LoadingStatusView>(R.id.loadingView).postDelayed({
                    viewModel?.checkGenres(loginResponse)
                }, 500)
            },
            getString(R.string.btn_cancel),
            View.OnClickListener { errorDialog?.apply { dismiss() } }
        )
    }

    /**
     * vpn网络情况下获取频道信息失败后的重试弹窗
     */
    private fun showUpdateGenresErrorVPN() {
        val title = getString(R.string.dialog_title_tip)
        val tip = getString(R.string.error_net)
        // Same retry pattern, but it calls vpnUpdateGenres, so the observer from observerGenresVpn
        // handles the new result.
        showErrorDialog2(
            title, tip, getString(R.string.btn_retry),
            View.OnClickListener { it ->
                errorDialog?.apply {
                    dismiss()
                }
                requireView().findViewById<LoadingStatusView>(R.id.loadingView)
                    .showLoading()
                requireView().findViewById<LoadingStatusView>(R.id.loadingView).postDelayed({
                    viewModel?.vpnUpdateGenres()
                }, 500)
            },
            getString(R.string.btn_cancel),
            View.OnClickListener { errorDialog?.apply { dismiss() } }
        )
    }

    private fun showLoginErrorDialog() {
        val title = getString(R.string.dialog_title_tip)
        val tip = getString(R.string.error_net)
        // Retry calls doLogin again after 500 ms; the loginData observer then hides loading and
        // either reopens this dialog on a null response or moves on to fetchGenres.
        showErrorDialog2(
            title, tip, getString(R.string.btn_retry),
            View.OnClickListener { it ->
                errorDialog?.apply {
                    dismiss()
                }
                requireView().findViewById<LoadingStatusView>(R.id.loadingView)
                    .showLoading()
                requireView().findViewById<LoadingStatusView>(R.id.loadingView).postDelayed({
                    viewModel?.doLogin()
                }, 500)
            },
            getString(R.string.btn_cancel),
            View.OnClickListener { errorDialog?.apply { dismiss() } }
        )
    }
}
