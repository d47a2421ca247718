/*
 * Declares a single callback that passes one integer chosen by the caller.
 */
package com.sollano.main.interfaces

//切换播放源，选集
interface OnChangeSourceListener {

    fun onChangeSource(source: Int)

}
