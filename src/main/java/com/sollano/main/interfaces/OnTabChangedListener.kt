/*
 * Declares a single callback that passes the new genre id and a genre name that may be null.
 */
package com.sollano.main.interfaces

/**
 * tab变化监听
 */
interface OnTabChangedListener {

    fun onTabChanged(genreId: Int, genreName: String?)

}
