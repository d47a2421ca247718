/*
 * Shows or hides a view; hiding uses GONE, which frees its layout space.
 */
package com.sollano.main.widget

import android.view.View

fun View.visible(show: Boolean = true) {
    visibility = if (show) View.VISIBLE else View.GONE
}
