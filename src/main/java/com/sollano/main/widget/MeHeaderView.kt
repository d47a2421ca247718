/*
 * Profile header showing either a logged-in state (user name, login_yes avatar) or a logged-out
 * state (default avatar and a login row), chosen from the stored login flag. The initial state is
 * set in init. The view does not watch the flag, so the host must call setLogin or setLogout when
 * it changes. Login clicks go to listener, which stays null until the host assigns it.
 */
package com.sollano.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.SPUtils
import com.sollano.main.R
import com.sollano.main.databinding.LayoutMeHeaderBinding
import com.sollano.me.widget.ILoginClickListener

class MeHeaderView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    lateinit var binding: LayoutMeHeaderBinding
    var listener: ILoginClickListener? = null

    init {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_me_header,
                this,
                true
            )
        if (SPUtils.instance.isLogin) {
            initLogin()
            binding.meHeadIv.background = BaseApplication.application.getDrawable(R.mipmap.login_yes)
            binding.userNameTv.visibility = View.VISIBLE
            binding.loginLl.visibility = View.GONE
        } else {
            binding.meHeadIv.background = BaseApplication.application.getDrawable(R.mipmap.default_img)
            binding.userNameTv.visibility = View.GONE
            binding.loginLl.visibility = View.VISIBLE
        }

        binding.loginLl.setOnClickListener {
            listener?.login()
        }

        // Avatar taps only request login while logged out; after login they do nothing.
        binding.meHeadIv.setOnClickListener {
            if (!SPUtils.instance.isLogin) {
                listener?.login()
            }
        }
    }

    private fun initLogin() {
        val sp = SPUtils.instance
        binding.userNameTv.text = sp.userName
    }

    /**
     * Switches to the logged-in state and reloads the stored user name, so it should be called
     * after the name is saved.
     */
    fun setLogin() {
        binding.userNameTv.visibility = View.VISIBLE
        binding.loginLl.visibility = View.GONE
        binding.meHeadIv.background = BaseApplication.application.getDrawable(R.mipmap.login_yes)
        initLogin()
    }

    fun setLogout() {
        binding.meHeadIv.background = BaseApplication.application.getDrawable(R.mipmap.default_img)
        binding.userNameTv.visibility = View.GONE
        binding.loginLl.visibility = View.VISIBLE
    }
}
