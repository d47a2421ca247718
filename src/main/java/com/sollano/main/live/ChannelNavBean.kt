/*
 * Describes one navigation tab; LiveFragment passes id as nav_id and uses nav_name as the tab
 * title.
 */
package com.sollano.main.live

import com.sollano.me.net.BaseBean

class ChannelNavBean :BaseBean(){

    var id:Int=0
    var nav_name:String?=null

}
