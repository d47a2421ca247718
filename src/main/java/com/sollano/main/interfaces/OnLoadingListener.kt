/*
 * Declares a single callback that passes the loading state as one boolean flag.
 */
package com.sollano.main.interfaces

/**
 * Loading状态监听
 */
interface OnLoadingListener {

    fun onLoading(loading: Boolean)

}
