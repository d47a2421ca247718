/*
 * Declared as a fun interface, so a Kotlin lambda can be passed wherever it is expected.
 */
package com.sollano.main.interfaces

/**
 * 集数点击处理
 */
fun interface OnEpisodeClickListener {

    fun onEpisodeClick(pos: Int, isAdded: Boolean, url: String, isLockItem: Boolean)

}
