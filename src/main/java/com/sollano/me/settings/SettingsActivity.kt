/*
 * Settings screen: each row's click goes through onNoDoubleClick to another route, to
 * SettingViewModel for the upgrade check and logout, or to local clearing of the home cache.
 * Version, cache size, the login-dependent logout button and the mobile-download switch are filled
 * once in onCreate, while the download path is re-read in onResume. Three observers react to the
 * view model: the first upgrade check only toggles the red badge, a user-started check opens the
 * upgrade dialog, and a successful logout clears local state and closes the screen.
 */
package com.sollano.me.settings

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.base.BaseActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.bean.LogoutEvent
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.SPUtils
import com.sollano.m3u8download.utils.DSPUtils
import com.sollano.me.R
import com.sollano.me.databinding.ActivitySettingsBinding
import com.sollano.me.update.UpgradeAppBean
import com.sollano.me.utils.DbUtils
import org.greenrobot.eventbus.EventBus

/**
 * Settings: agreements, version check, cache size and clearing, download path and logout.
 */
@Route(path = "/me_activity/settings")
class SettingsActivity : BaseActivity(), OnClickListener {
    lateinit var binding: ActivitySettingsBinding
    private lateinit var model: SettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        model = getViewModel(SettingViewModel::class.java)
        binding.settingBackIv.setOnClickListener(this)
        binding.userAgreementTv.setOnClickListener(this)
        binding.privateRl.setOnClickListener(this)
        binding.versionUpdateRl.setOnClickListener(this)
        binding.clearMemoryRl.setOnClickListener(this)
        binding.saveDataRl.setOnClickListener(this)
        binding.logOutTv.setOnClickListener(this)
        binding.currentVersionTv.text = AppUtils.getVersionName(this)
        // The size comes from DbUtils in KB and is refreshed only here and after clearing.
        binding.memorySizeTv.text = "${DbUtils.fetchHomeDataSize()}KB"
        binding.logOutTv.visibility = if (SPUtils.getInstance().isLogin()) View.VISIBLE else View.GONE
        binding.switchIv.isChecked = DSPUtils.getInstance().isMobileDownload
        // Each toggle is written straight to DSPUtils, with no confirm step.
        binding.switchIv.setOnCheckedChangeListener { _, checked -> DSPUtils.getInstance().setMobileDownload(checked) }
        binding.redUpdateTv.visibility = View.GONE
        model.upgradeDataFirst.observe(this, Observer { data ->
            binding.redUpdateTv.visibility = if (data == null) View.GONE else View.VISIBLE
        })
        model.upgradeAppData.observe(this, Observer { data -> data?.let { showUpgrade(it) } })
        model.logOutData.observe(this, Observer { data ->
            if (data == null) {
                AlertUtils.alert(AppUtils.getLocalString(R.string.error_try))
                return@Observer
            }
            // On success the preferences are wiped first, then LogoutEvent is posted, then the
            // screen closes; a null result leaves all three untouched.
            SPUtils.getInstance().clearSp()
            EventBus.getDefault().post(LogoutEvent())
            finish()
        })
        // The result of this check feeds upgradeDataFirst and so only the badge; a null result
        // keeps it hidden.
        model.checkAppUpgradeFirst()
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume rather than once, so the text follows a path changed while another
        // screen, such as the one opened from saveDataRl, was on top.
        binding.downloadPathTv.text = DSPUtils.getInstance().downloadPath
    }

    private fun showUpgrade(bean: UpgradeAppBean) {
        // For a forced upgrade the cancel text and its listener are null and the last flag is
        // false, so the dialog offers confirm only. Confirm dismisses it and opens bean.file
        // through AppUtils.toWeb when the file is set.
        showLoginErrorDialog(
            AppUtils.getLocalString(R.string.tips_title),
            bean.log ?: "",
            AppUtils.getLocalString(R.string.btn_confirm),
            View.OnClickListener {
                errorDialogLogin?.dismiss()
                bean.file?.let { AppUtils.toWeb(it) }
            },
            if (bean.isForce) null else AppUtils.getLocalString(R.string.btn_cancel),
            if (bean.isForce) null else View.OnClickListener { errorDialogLogin?.dismiss() },
            !bean.isForce
        )
    }

    override fun onNoDoubleClick(v: View?) {
        when (v?.id) {
            R.id.setting_back_iv -> finish()
            R.id.user_agreement_tv -> ARouter.getInstance().build("/me_activity/user_agreement").navigation()
            R.id.private_rl -> ARouter.getInstance().build("/me_activity/private_role").navigation()
            R.id.version_update_rl -> model.checkAppUpgrade()
            R.id.clear_memory_rl -> {
                DbUtils.clearAllHomeDBData()
                binding.memorySizeTv.text = "${DbUtils.fetchHomeDataSize()}KB"
            }
            R.id.save_data_rl -> ARouter.getInstance().build("/me_activity/data_path").navigation()
            R.id.log_out_tv -> {
                // Logout is not sent without a connection; the no-network alert is shown instead.
                if (!AppUtils.isConnected()) {
                    AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
                    return
                }
                model.logOut()
            }
        }
    }
}
