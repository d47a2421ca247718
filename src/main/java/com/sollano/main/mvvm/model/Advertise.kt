/*
 * Holds one advertisement's settings: advertiser, ad id, jump URL, close and timeout values, and
 * names.
 */
package com.sollano.main.mvvm.model

data class Advertise(

        val advertisers: Int,

        val advertising_id: String?,

        val auto_close: Int,

        val cache_next: Boolean,

        val jump_url: String?,

        val manual_close: Int,

        val req_timeout: Int,

        var name: String?,

        var sub_name: String?
)
