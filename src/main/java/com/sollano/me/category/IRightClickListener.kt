/*
 * Single no-argument callback, which ToolbarView calls when its search area is clicked.
 */
package com.sollano.me.category

interface IRightClickListener {
    fun onClick()
}
