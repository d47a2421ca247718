/*
 * Holds one stream variant: its pixel height and the playlist URL for it.
 */
package com.sollano.main.tv

class VimeoDataBean {
    var height = 0
    var url: String? = null
}
