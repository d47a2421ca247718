package com.sollano.me.widget

/**
 * @description : 登录按钮点击监听
 */
interface ILoginClickListener {
    /**
     * 点击登录
     */
    fun login()

    /**
     * 点击获取更多金币
     */
    fun fetchCoin()
}
