/*
 * Data holder for one video: its name plus lists of files, pictures and download entries, with no
 * logic; each field stays null or zero until assigned.
 */
package com.sollano.main.clip

class ClipVideoInfo {
    var name: String? = null
    var files: List<FilesBean>? = null
    var pictures: List<PicturesBean>? = null
    var download: List<DownloadBean>? = null

    /**
     * Download and picture entries are nested types here, while file entries use the top-level
     * FilesBean.
     */
    class DownloadBean {
        var quality: String? = null
        var type: String? = null
        var width = 0
        var height = 0
        var link: String? = null
        var created_time: String? = null
        var fps = 0f
        var size: Long = 0
        var md5: String? = null
        var expires: String? = null
    }

    class PicturesBean {
        var link: String? = null
        var type: String? = null
        var width = 0
        var height = 0
    }
}
