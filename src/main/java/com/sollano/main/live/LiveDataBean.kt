/*
 * Holds the page data; LiveFragment builds one tab for each channel_nav entry.
 */
package com.sollano.main.live

import com.sollano.me.net.BaseBean

class LiveDataBean : BaseBean() {
    var channel_list: List<ChannelListBean>? = null
    var channel_nav: List<ChannelNavBean>? = null
}
