/*
 * Callback MeToolbarView calls when its settings row is clicked.
 */
package com.sollano.main.widget

interface IMeToolbarClickListener {
    fun onGoSettings()
}
