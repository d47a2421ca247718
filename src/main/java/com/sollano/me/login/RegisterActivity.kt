/*
 * Registration screen that checks the email and password a user types and sends them through
 * RegisterViewModel. onCreate binds the layout and then runs initView, initData and initClick. The
 * register button is enabled only while both fields are non-empty and the password is 8 to 16
 * characters long. A tap validates the input, shows the loading view and posts the request. The
 * response observer then shows an error dialog, or records history, broadcasts a
 * LoginSuccessEvent, calls signFirst and closes the screen.
 */
package com.sollano.me.login

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.base.BaseActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.me.R
import com.sollano.me.ad.CheckInDataWrap
import com.sollano.me.databinding.ActivityRegisterBinding
import com.sollano.me.history.HistoryCommitModel
import org.greenrobot.eventbus.EventBus

@Route(path = "/me_activity/register")
class RegisterActivity : BaseActivity(), OnClickListener {

    private lateinit var binding: ActivityRegisterBinding

    private lateinit var model: RegisterViewModel;

    private fun checkInData() {
        val checkInData = model.checkInData
        // An observer is attached only when checkInData has no active observer. A null value makes
        // the model call sign(), and a non-null value is only logged.
        if (!checkInData.hasActiveObservers()) {
            checkInData.observe(this, Observer<CheckInDataWrap?> {
                if (it == null) {
                    model.sign()
                } else {
                    val checkInDataT = it.checkInData;
                    LogCat.d("MainActivity checkInDataT=${checkInDataT}")
                }
            })
        }
    }

    private fun checkLoginState() {
        val email = binding.emailEt.text.toString()
        val pwd = binding.pwdEt.text.toString()
        // The length check uses the untrimmed text. For example, a 7-character password keeps the
        // button disabled, and any length from 8 to 16 enables it.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(email) || pwd.length < 8 || pwd.length > 16) {
            binding.registerBt.isEnabled = false;
            binding.registerBt.setBackgroundResource(R.drawable.shape_register_bt)
        } else {
            binding.registerBt.isEnabled = true;
            binding.registerBt.setBackgroundResource(R.drawable.shape_login_bt)
        }
    }

    private fun initClick() {
        binding.backIv.setOnClickListener(this);
        binding.rightTv.setOnClickListener(this);
        binding.registerBt.setOnClickListener(this);
        // LengthFilter(16) stops typing past 16 characters, so only the lower bound in
        // checkLoginState normally matters.
        binding.pwdEt.setFilters(arrayOf(InputFilter.LengthFilter(16)))
        binding.loginEyeIv.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.loginEyeIv.setBackgroundResource(R.mipmap.close_eye);//隐藏密码
                val instance = PasswordTransformationMethod.getInstance()
                binding.pwdEt.transformationMethod = instance
            } else {
                binding.loginEyeIv.setBackgroundResource(R.mipmap.open_eye);//显示密码
                val instance = HideReturnsTransformationMethod.getInstance()
                binding.pwdEt.transformationMethod = instance
            }
            // Moves the cursor back to the end of the password after the transformation method is
            // swapped.
            binding.pwdEt.setSelection(binding.pwdEt.text.toString().length)
        }
        // Both watchers re-run checkLoginState after every edit, so the button state follows
        // whichever field changed last.
        binding.pwdEt.addTextChangedListener(object : SimpleTextChange() {
            override fun afterTextChanged(s: Editable?) {
                checkLoginState()
            }
        })
        binding.emailEt.addTextChangedListener(object : SimpleTextChange() {
            override fun afterTextChanged(s: Editable?) {
                checkLoginState()
            }
        })
    }

    private fun initData() {
        // A null result gives the generic error dialog and status 1 gives the account-exists
        // dialog. Any other status, for example 0, takes the success path. Every outcome first
        // hides the loading view shown in registerCommit.
        model.registerResponseData.observe(this, Observer<RegisterResponse?> { result ->
            binding.loadingView.hideLoading()
            if (result == null) {
                showLoginError(false)
                return@Observer
            }
            if (result.status == 1) {
                showLoginError(true)
                return@Observer
            }
            HistoryCommitModel.commitHistory(false)
            EventBus.getDefault().post(LoginSuccessEvent(0))
            model.signFirst()
            finish()
        })
    }

    private fun initView() {
        // The model is assigned here, so initView must run before initData and the click handlers
        // use it.
        model = getViewModel(RegisterViewModel::class.java)
        binding.registerBt.isEnabled = false;
        binding.registerBt.setBackgroundResource(R.drawable.shape_register_bt)
        binding.registerBt.setTextColor(AppUtils.getLocalColor(R.color.color_FFFFFFFF))
        binding.loginEyeIv.setBackgroundResource(R.mipmap.close_eye);//隐藏密码
        val instance = PasswordTransformationMethod.getInstance();
        binding.pwdEt.transformationMethod = instance
        checkInData()
    }

    private fun registerCommit() {
        // registerEvent runs on every tap, before any of the checks below can return.
        model.registerEvent()
        // The values are trimmed here but not in checkLoginState. For example, a password of eight
        // spaces enables the button, yet it trims to empty and this method returns without any
        // message.
        val email = binding.emailEt.text.toString().trim()
        val pwd = binding.pwdEt.text.toString().trim()
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(pwd)) {
            return
        }
        if (!AppUtils.checkEmail(email)) {
            showLoginErrorDialog(AppUtils.getLocalString(R.string.tips_title), AppUtils.getLocalString(R.string.not_email),
                AppUtils.getLocalString(R.string.input_agagin), View.OnClickListener {
                    errorDialogLogin?.dismiss()
                }, "", null, true)
            return
        }
        // When filterEmotion reports true for the password, the dialog is shown and no request is
        // sent.
        if (AppUtils.filterEmotion(pwd)) {
            showLoginErrorDialog(AppUtils.getLocalString(R.string.tips_title), AppUtils.getLocalString(R.string.not_email),
                AppUtils.getLocalString(R.string.input_agagin), View.OnClickListener {
                    errorDialogLogin?.dismiss()
                }, null, null, true)
            return
        }
        // The network is checked last, so a user who is offline only sees the alert once the input
        // has passed validation.
        if (!AppUtils.isConnected()) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
            return
        }
        // The loading view stays visible until the registerResponseData observer hides it.
        binding.loadingView.showLoading()
        model.postRegister(email, pwd)
    }

    private fun showLoginError(isExist: Boolean) {
        // isExist is true only for a status 1 response. It selects the register_exist text, and
        // otherwise register_error.
        val tips = if (isExist) {
            AppUtils.getLocalString(R.string.register_exist)
        } else
            AppUtils.getLocalString(R.string.register_error)
        showLoginErrorDialog(AppUtils.getLocalString(R.string.tips_title), tips,
            AppUtils.getLocalString(R.string.btn_confirm), View.OnClickListener {
                errorDialogLogin?.dismiss()
            }, null, null, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the init calls below, since all three of them read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        initView()
        initData()
        initClick()
    }

    override fun onNoDoubleClick(v: View?) {
        super.onNoDoubleClick(v)
        // The !! throws a NullPointerException if the callback receives a null view.
        when (v!!.id) {
            R.id.back_iv -> finish()
            R.id.right_tv -> {
                // Opens the login route and then finishes this screen, so going back does not
                // return here.
                ARouter.getInstance().build("/me_activity/login").navigation()
                finish()
            }
            R.id.register_bt -> registerCommit()
        }
    }
}
