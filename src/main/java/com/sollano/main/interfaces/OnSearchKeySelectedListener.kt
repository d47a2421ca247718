/*
 * Declares a single callback that passes the selected key as an integer id.
 */
package com.sollano.main.interfaces

/**
 * 搜索键盘点击监听
 */
interface OnSearchKeySelectedListener {

    fun onSearchKeySelected(keyId: Int)

}
