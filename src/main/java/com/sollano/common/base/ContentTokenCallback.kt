package com.sollano.common.base

/**
 * 模块 token检测
 */
interface ContentTokenCallback {
    /**
     * isRefreshToken 判断是通过登录接口的返回值还是用已有的token进行请求
     */
    fun onSuccess(isRefreshToken: Boolean)

    /**
     * Called when the refreshed response has no contentToken or the request fails.
     */
    fun onFailed()
}
