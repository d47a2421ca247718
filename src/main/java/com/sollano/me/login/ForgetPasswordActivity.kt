/*
 * Lets the user request a password-reset email and shows the outcome in a dialog. onCreate binds
 * the layout, then initView gets the ForgetViewModel before initData observes its data and
 * initClick wires the listeners, so model must exist before either of those runs. Typing enables
 * or disables the submit button. A tap on it passes length and network checks, then shows loading
 * and calls commitForget. The observed status hides loading and opens a dialog whose button closes
 * the screen.
 */
package com.sollano.me.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.common.base.BaseActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.me.R
import com.sollano.me.databinding.ActivityForgetBinding

@Route(path = "/me_activity/forget_pwd")
class ForgetPasswordActivity : BaseActivity() ,OnClickListener{


    private lateinit var binding: ActivityForgetBinding
    private lateinit var model: ForgetViewModel



    private fun initClick() {
        // Runs on every edit, so clearing the field disables the button again.
        binding.emailEt.addTextChangedListener(object : SimpleTextChange() {
            override fun afterTextChanged(s: Editable?) {
                checkLoginState()
            }
        })
        binding.backIv.setOnClickListener(this)
        binding.commitTv.setOnClickListener(this)
    }

    private fun checkLoginState() {
        // Only emptiness is checked here; the 100-character limit is applied at submit time in
        // onNoDoubleClick.
        if (!TextUtils.isEmpty(binding.emailEt.text.toString())) {
            binding.commitTv.isEnabled = true
            binding.commitTv.setTextColor(AppUtils.getLocalColor(R.color.color_FFFFFFFF))
            binding.commitTv.setBackgroundResource(R.drawable.shape_login_bt)

        } else {
            binding.commitTv.isEnabled = false
            binding.commitTv.setBackgroundResource(R.drawable.shape_register_bt)
            binding.commitTv.setTextColor(AppUtils.getLocalColor(R.color.color_9B9B9B))

        }
    }


    private fun initData() {

        // Maps the status: null or 0 gives a generic error, 2 means the email is unknown, and any
        // other value, such as 1, counts as success.
        model.data.observe(this , object:Observer<Int?>{
            override fun onChanged(integer: Int?) {
                binding.loadingView.hideLoading()
                when {
                    integer == null || integer == 0 -> {
                        showError(AppUtils.getLocalString(R.string.error_try))
                    }
                    integer == 2 -> {
                        showError(AppUtils.getLocalString(R.string.email_no_exist))
                    }
                    else -> {
                        showOK()
                    }
                }
            }

        })
    }

    private fun initView() {
        model = getViewModel(ForgetViewModel::class.java)
        // Starts disabled because the email field begins empty and no text change has yet run
        // checkLoginState.
        binding.commitTv.isEnabled = false
        binding.commitTv.setTextColor(AppUtils.getLocalColor(R.color.color_FFFFFFFF))
        binding.commitTv.setBackgroundResource(R.drawable.shape_register_bt)
    }

    private fun showError(errorMsg: String) {
        showErrorDialog3(
            AppUtils.getLocalString(R.string.tips_title),
            errorMsg,
            AppUtils.getLocalString(R.string.i_see),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Both the error and the success dialog finish the activity, so retrying means
                    // reopening this screen.
                    errorDialog?.dismiss()
                    finish()
                }

            },
            null, null, true
        )
    }

    private fun showOK() {
        showErrorDialog3(
            AppUtils.getLocalString(R.string.tips_title),
            AppUtils.getLocalString(R.string.send_email_ok),
            AppUtils.getLocalString(R.string.i_see),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    errorDialog?.dismiss()
                    finish()
                }

            }, null, null, true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget)
        initView()
        initData()
        initClick()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onNoDoubleClick(v: View?) {
        super.onNoDoubleClick(v)
        when (v?.id) {
            binding.backIv.id -> {
                finish()
            }
            binding.commitTv.id -> {
                val email = binding.emailEt.text.toString()
                // Empty or over-100-character input returns silently, with no message and no
                // loading shown.
                if (TextUtils.isEmpty(email)) {
                    return
                } else if (email.length > 100) {
                    return
                }
                if (!AppUtils.isConnected()) {
                    AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
                    return
                }
                // Loading stays visible until the observer fires, which happens on success, on a
                // null reply and on a network error alike.
                binding.loadingView.showLoading()
                model.commitForget(email)
            }
        }
    }

}
