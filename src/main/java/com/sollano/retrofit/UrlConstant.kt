/*
 * Derives service host URLs from the app's distribution channel. fetchAppBaseUrl maps the channel
 * to one of the domain constants, and each builder function adds the scheme and a service-specific
 * host label in front of it. The mapping is redone on every call, since nothing is stored.
 */
package com.sollano.retrofit

import com.sollano.common.tools.AppUtils

object UrlConstant {
    const val START_HTTP = "http://"

    /**
     * Every domain ends with a slash, so the built URLs meet Retrofit's rule that a base URL must
     * end in /.
     */
    const val APP_BASE_URL_KDYS="site01.example/"


    const val APP_BASE_URL_MMYS="site02.example/"

    const val APP_BASE_URL_HYDQ="site03.example/"
    const val APP_BASE_URL_YSZJ="site04.example/"


    const val APP_BASE_URL_YSJC="site05.example/"

    const val APP_BASE_URL_ZWYS="site06.example/"
    const val APP_BASE_URL_QINGVIDEO="site07.example/"

    const val APP_BASE_URL_DYYS="site08.example/"

    const val APP_BASE_URL_JHK="site09.example/"
    const val APP_BASE_URL_JHYS="site10.example/"

    const val APP_BASE_URL_SKYS="site11.example/"
    const val APP_BASE_URL_LXYS="site12.example/"


    // 按渠道选择服务器域名，未匹配时使用默认域名
    fun fetchAppBaseUrl(): String {
        var appBaseUrl: String = APP_BASE_URL_ZWYS
        val apkChannelValue: String? = AppUtils.getChannelValue()
        // Branches are checked in order; the first resource string whose value equals the channel
        // decides the domain.
        if (apkChannelValue == AppUtils.getLocalString(R.string.hydq_channel_r)) {
            appBaseUrl = APP_BASE_URL_HYDQ
        } else if (apkChannelValue ==  AppUtils.getLocalString(R.string.ysjc_channel_r)) {
            appBaseUrl = APP_BASE_URL_YSJC
        } else if (apkChannelValue ==  AppUtils.getLocalString(R.string.dyys_channel_r)) {
            appBaseUrl = APP_BASE_URL_DYYS
        } else if (apkChannelValue ==  AppUtils.getLocalString(R.string.jhk_channel_r)) {
            appBaseUrl = APP_BASE_URL_JHK
        } else if (apkChannelValue ==  AppUtils.getLocalString(R.string.yszj_channel_r)) {
            appBaseUrl = APP_BASE_URL_YSZJ

        } else if (apkChannelValue ==  AppUtils.getLocalString(R.string.mmys_channel_r)) {
            appBaseUrl = APP_BASE_URL_MMYS
        } else if (apkChannelValue ==  AppUtils.getLocalString(R.string.jhys_channel_r)) {
            appBaseUrl = APP_BASE_URL_JHYS
        } else if (apkChannelValue ==  AppUtils.getLocalString(R.string.skys_channel_r)) {
            appBaseUrl = APP_BASE_URL_SKYS
        } else if (apkChannelValue ==  AppUtils.getLocalString(R.string.lxys_channel_r)) {
            appBaseUrl = APP_BASE_URL_LXYS
        } else if (apkChannelValue ==  AppUtils.getLocalString(R.string.kdys_channel_r)) {
            appBaseUrl = APP_BASE_URL_KDYS

        } else if(apkChannelValue ==  AppUtils.getLocalString(R.string.qnvideo_channel_r)){

            appBaseUrl = APP_BASE_URL_QINGVIDEO
        }
        return appBaseUrl
    }

    fun BASE_URL_NO_CDN(): String {
        // Each builder joins the scheme, a fixed host label and the channel domain; for the
        // default domain this gives START_HTTP + ctaid. + APP_BASE_URL_ZWYS.
        return START_HTTP + "ctaid." + fetchAppBaseUrl()
    }

    /**
     * Uses the same domain as BASE_URL_NO_CDN and differs only in the host label, so both point at
     * one channel's servers.
     */
    fun YJ_BASE_URL(): String {
        return START_HTTP + "ctaidcdn." + fetchAppBaseUrl()
    }

    fun YQ_CONTENT_URL(): String {
        return START_HTTP + "sh.aid." + fetchAppBaseUrl()
    }

    fun YQ_USER_URL(): String {
        return START_HTTP + "ur.aid." + fetchAppBaseUrl()
    }

    fun YQ_SUB_BASE_URL(): String {
        return START_HTTP + "sub.aid." + fetchAppBaseUrl()
    }

    fun YQ_PIC_URL(): String {
        // The picture base additionally ends in images/, so image paths are appended directly
        // after it.
        return START_HTTP + "piccdn." + fetchAppBaseUrl()+"images/"
    }


}
