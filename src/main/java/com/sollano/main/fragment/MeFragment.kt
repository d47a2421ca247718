/*
 * Runs the "me" tab: it inflates its data binding and registers with EventBus in createBinding,
 * then in onViewCreated sets row visibility, observes the model's coin total and wires click
 * listeners. Taps are told apart by view id in onNoDoubleClick and mostly become ARouter
 * navigation, with the no-ad and store rows depending on the login flag in SPUtils. EventBus
 * events update the header's login state and the no-ad row, and trigger the model. SPUtils is
 * shared state: coin total, new-message flag and login flag. createBinding must assign binding
 * before onViewCreated or any event handler reads it.
 */
package com.sollano.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.base.BaseFragment
import com.sollano.common.base.OnClickListener
import com.sollano.common.bean.LoginFinishEvent
import com.sollano.common.bean.LogoutEvent
import com.sollano.common.bean.SelectMeEvent
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.GoldCoinUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.SPUtils
import com.sollano.main.MainActivity
import com.sollano.main.R
import com.sollano.main.databinding.FragmentMeBinding
import com.sollano.main.widget.IMeToolbarClickListener
import com.sollano.me.login.LoginSuccessEvent
import com.sollano.me.login.SubInfoEvent
import com.sollano.me.widget.ILoginClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/fragment/me")
class MeFragment : BaseFragment(), OnClickListener {
    /**
     * Created on first use, either in registerTotal or in onSelectMeEvent.
     */
    private val model: MeModel by lazy {
        MeModel()
    }

    private fun initClick() {
        binding.meToolbar.listener = object : IMeToolbarClickListener {
            override fun onGoSettings() {
                ARouter.getInstance().build("/me_activity/settings")
                    .navigation()
            }
        }
        // This fragment is the listener for all five rows, so a new row also needs a branch in
        // onNoDoubleClick.
        binding.downloadRl.setOnClickListener(this)
        binding.historyRl.setOnClickListener(this)
        binding.storeRl.setOnClickListener(this)
        binding.feedbackRl.setOnClickListener(this)
        binding.noAdRl.setOnClickListener(this)
        binding.meHeaderView.listener = object : ILoginClickListener {
            override fun fetchCoin() {
                // Despite the callback's name, no coins are fetched here; it only shows the sign
                // tip dialog, whose button opens login.
                showSignTipDialog()
            }

            override fun login() {
                AnalyseUtils.analysisMe("login")
                ARouter.getInstance().build("/me_activity/login").navigation()
            }
        }
    }

    /**
     * Called from onViewCreated and from every onResume, so the badge, the no-ad row and the coin
     * display pick up SPUtils changes made on other screens.
     */
    private fun initView() {
        if (SPUtils.getInstance().isHasNewMsg) {
            binding.newMsgView.visibility = View.VISIBLE
        } else {
            binding.newMsgView.visibility = View.GONE
        }
        val openSubType = GoldCoinUtils.openSubType()
        // Any non-zero type shows both the no-ad view and its row, and 0 hides both;
        // onLoginFinishEvent repeats this same check.
        if (openSubType != 0) {
            requireView().findViewById<View>(R.id.no_ad_view).visibility = View.VISIBLE
            val layout =
                requireView().findViewById<RelativeLayout>(R.id.no_ad_rl)
            layout.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.no_ad_view).visibility = View.GONE
            val noAdRl =
                requireView().findViewById<RelativeLayout>(R.id.no_ad_rl)
            noAdRl.visibility = View.GONE
        }
        binding.meHeaderView.refreshUserInfo(SPUtils.getInstance().totalCoin.toInt())
    }

    /**
     * An observer is added only when none is active. The owner is the fragment, not its view
     * lifecycle, so the observer lasts until the fragment is destroyed.
     */
    private fun registerTotal() {
        val observer = model.doTotalData
        if (!observer.hasActiveObservers()) model.doTotalData.observe(
            this,
            Observer { value: Int? ->
                if (value == null) {
                    // Null values are skipped. Any other value is saved to SPUtils as a Long, so a
                    // later initView or onSubInfoEvent shows the same total again.
                    return@Observer
                }
                LogCat.d("MeFragment doTotalData=$value")
                SPUtils.getInstance().totalCoin = value.toLong()
                binding.meHeaderView.refreshTotal(value)
            })
    }

    /**
     * Shown when the no-ad row is tapped while logged out; the button closes the dialog and then
     * opens login.
     */
    private fun showNoAdTipDialog() {
        val title = AppUtils.getLocalString(com.sollano.me.R.string.tips_title)
        val msg = AppUtils.getLocalString(com.sollano.me.R.string.no_ad_tips)
        showErrorDialogT(title, msg, AppUtils.getLocalString(com.sollano.me.R.string.i_see), object :
            View.OnClickListener {
            override fun onClick(v: View) {
                if (errorDialogT != null) {
                    errorDialogT?.dismiss()
                }
                ARouter.getInstance().build("/me_activity/login").navigation()
            }
        }
                                    , null, null, true)
    }

    /**
     * Built the same way as showNoAdTipDialog, with the sign warning message instead.
     */
    private fun showSignTipDialog() {
        val title = AppUtils.getLocalString(com.sollano.me.R.string.tips_title)
        val msg = AppUtils.getLocalString(com.sollano.me.R.string.sign_warn_tips)
        showErrorDialogT(title, msg, AppUtils.getLocalString(com.sollano.me.R.string.i_see), object :
            View.OnClickListener {
            override fun onClick(v: View) {
                if (errorDialogT != null) {
                    errorDialogT?.dismiss()
                }
                ARouter.getInstance().build("/me_activity/login").navigation()
            }
        }
                                    , null, null, true)
    }

    /**
     * Set only in createBinding. The event handlers that use it do not check it first, so an event
     * that arrives before inflation would throw.
     */
    lateinit var binding: FragmentMeBinding
    override fun createBinding(
        inflater: LayoutInflater?,
        parent: ViewGroup?
    ): ViewDataBinding {
        // inflater!! throws if the base class passes a null inflater; with false, this call does
        // not attach the root to parent.
        binding = DataBindingUtil.inflate(
            inflater!!,
            R.layout.fragment_me,
            parent,
            false
        )
        // The isRegistered check matters because EventBus rejects a second registration of the
        // same subscriber, and createBinding can run again when the view is recreated.
        if (!EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().register(this)
        return binding
    }

    override fun getTitle(): String? {
        return getString(R.string.me)
    }

    override fun getTabResId(): Int? {
        return R.drawable.selector_icon_my
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration lasts until the fragment itself is destroyed, not just its view, so events
        // can arrive while view is null.
        if (EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onLoginEvent(event: LoginSuccessEvent) {
        binding.meHeaderView.setLogin()
        // A flag of 2 matches the login_from_what value used when store is tapped while logged
        // out, so the store tap is replayed after login and now takes the logged-in branch.
        if (event.fromFlag == 2) {
            binding.storeRl.performClick()
        }
    }

    @Subscribe
    fun onLoginFinishEvent(event: LoginFinishEvent) {
        // Without a view, requireView below would throw, so the event is ignored.
        if (view == null) return
        val openSubType = GoldCoinUtils.openSubType()
        if (openSubType != 0) {
            requireView().findViewById<View>(R.id.no_ad_view).visibility = View.VISIBLE
            val layout =
                requireView().findViewById<RelativeLayout>(R.id.no_ad_rl)
            layout.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.no_ad_view).visibility = View.GONE
            val noAdRl =
                requireView().findViewById<RelativeLayout>(R.id.no_ad_rl)
            noAdRl.visibility = View.GONE
        }
    }

    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        binding.meHeaderView.setLogout()
    }

    override fun onNoDoubleClick(v: View?) {
        super.onNoDoubleClick(v)
        // v!! throws on a null view. Each branch matches one row id, and an id that matches none
        // does nothing.
        if (v!!.id == binding.historyRl.id) {
            AnalyseUtils.analysisMe("history")
            ARouter.getInstance().build("/me_activity/history").navigation()
        } else if (v.id == binding.noAdRl.id) {
            // Logged-in users open the no-ad page directly; others get the tip dialog.
            if (SPUtils.getInstance().isLogin) {
                ARouter.getInstance().build("/me_activity/no_ad").navigation()
            } else {
                showNoAdTipDialog()
            }
        } else if (v.id == binding.downloadRl.id) {
            AnalyseUtils.analysisMe("download")
            ARouter.getInstance().build("/dl_activity/download_detail").navigation()
        } else if (v.id == binding.storeRl.id) {
            AnalyseUtils.analysisMe("favorite")
            if (SPUtils.getInstance().isLogin) {
                ARouter.getInstance().build("/me_activity/store").navigation()
            } else {
                // The value 2 marks this login as coming from store, which is what onLoginEvent
                // checks for.
                ARouter.getInstance().build("/me_activity/login").withInt("login_from_what", 2)
                    .navigation()
            }
        } else if (v.id == binding.feedbackRl.id) {
            AnalyseUtils.analysisMe("feedback")
            // The flag is cleared either way. Only a MainActivity host refreshes its indicator and
            // hides the badge here; otherwise the badge stays until the next initView.
            SPUtils.getInstance().isHasNewMsg = false
            val activity = activity
            if (activity is MainActivity) {
                activity.initNewMsg()
                binding.newMsgView.visibility = View.GONE
            }
            ARouter.getInstance().build("/me_activity/feedback").navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    @Subscribe
    fun onSelectMeEvent(event: SelectMeEvent) {
        // Any change to doTotalData is picked up by the observer from registerTotal, not here.
        model.doSingAndTotal()
    }

    @Subscribe
    fun onSubInfoEvent(event: SubInfoEvent) {
        // Reads the stored total, which the observer in registerTotal keeps updated.
        binding.meHeaderView.refreshUserInfo(SPUtils.getInstance().totalCoin.toInt())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before registerTotal, so the header first shows the stored total until the
        // observer delivers a value.
        initView()
        registerTotal()
        initClick()
    }

}
