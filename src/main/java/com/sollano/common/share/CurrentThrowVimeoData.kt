/*
 * Holds a current URL and its nullable list of quality variants.
 */
package com.sollano.common.share

class CurrentThrowVimeoData {
    var currentThrowUrl: String? = null
    var currentThrowQualitys: ArrayList<VimeoQualityBean>? = null
}
