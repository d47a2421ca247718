/*
 * Turns a "more" tap into a tab switch to the item's genre id and name; a null item or null
 * listener does nothing.
 */
package com.sollano.main.mvvm.handler

import com.sollano.main.interfaces.OnTabChangedListener
import com.sollano.main.mvvm.model.HomeAdapterItem

class OnMoreClickListener(val onTabChangedListener: OnTabChangedListener?) {

    fun onMoreClick(response: HomeAdapterItem?) {
        if (response == null) {
            return
        }
        onTabChangedListener?.onTabChanged(response.genreId, response.genreName)
    }
}
