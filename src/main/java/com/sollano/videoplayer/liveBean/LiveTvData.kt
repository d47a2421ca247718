/*
 * Mutable pair of nullable title and url strings, both null until assigned.
 */
package com.sollano.videoplayer.liveBean

class LiveTvData {
    var title: String? = null
    var url: String? = null
}
