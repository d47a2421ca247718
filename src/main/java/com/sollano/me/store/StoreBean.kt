/*
 * Holds one stored album row plus its edit-mode selection flag.
 */
package com.sollano.me.store

class StoreBean {

    var id: Int = 0

    var albumId: Long = 0

    var albumImg: String? = null

    var watchTime: String? = null

    var albumTitle: String? = null

    var isSelect: Boolean = false

}
