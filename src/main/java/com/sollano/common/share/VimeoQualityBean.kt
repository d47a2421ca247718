/*
 * One quality variant: a nullable stream URL and nullable height.
 */
package com.sollano.common.share

class VimeoQualityBean {
    var url: String? = null
    var height: Int? = null
}
