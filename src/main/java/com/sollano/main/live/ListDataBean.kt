/*
 * Holds the channel list that KeyUtils.fetchListDataBean builds from a response's string payload.
 */
package com.sollano.main.live

import com.sollano.me.net.BaseBean

class ListDataBean : BaseBean() {

    var channel_list: MutableList<ChannelListBean>? = null

}
