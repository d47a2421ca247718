/*
 * Plain holder for one video file entry: quality, type, dimensions, links, creation time, frame
 * rate, size and md5 value.
 */
package com.sollano.main.clip

class FilesBean {
    var quality: String? = null
    var type: String? = null
    var width = 0
    var height = 0
    var link: String? = null
    var link_secure: String? = null
    var created_time: String? = null
    var fps = 0f
    var size = 0
    var md5: String? = null
}
