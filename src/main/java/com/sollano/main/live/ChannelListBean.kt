/*
 * Holds the data for one channel: its id, logo, name, subname and a nullable list of live sources.
 */
package com.sollano.main.live

import com.sollano.me.net.BaseBean

class ChannelListBean : BaseBean() {

    var id: Int = 0
    var live_sources: MutableList<LiveSourcesBean>? = null
    var logo: String? = null
    var name: String? = null
    var subname: String? = null

}
