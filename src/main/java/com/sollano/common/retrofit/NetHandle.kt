/*
 * Checks a server response for status 2, which clears stored preferences, posts a LogoutEvent and
 * opens the login route; it returns false then or when the response is null, and true otherwise.
 */
package com.sollano.common.retrofit

import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.bean.LogoutEvent
import com.sollano.common.tools.SPUtils
import com.sollano.retrofit.BaseResponse
import org.greenrobot.eventbus.EventBus

class NetHandle {
    companion object {
        fun handleResponse(response: BaseResponse?): Boolean {
            var data = true
            response?.run {
                if (status == 2) {
                    SPUtils.instance.clearSp()
                    EventBus.getDefault().post(LogoutEvent())
                        ARouter.getInstance().build("/me_activity/login").navigation()
                    data = false
                }
            } ?: return false
            return data
        }
    }
}
