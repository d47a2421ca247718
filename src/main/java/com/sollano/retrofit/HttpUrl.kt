/*
 * Builds full request URLs. Private helpers pick a host base per service: either a debug constant
 * or the channel-dependent host from UrlConstant, depending on DEBUG_MODEL. Public functions then
 * append endpoint paths to that base. Nothing is cached, so every call recomputes the base and
 * uses whatever UrlConstant returns at that moment.
 */
package com.sollano.retrofit

object HttpUrl {
    const val USER_LIMIT = true
    const val YJ_BASE_URL_DEBUG = "http://192.168.1.10:65000/"
    const val YQ_USER_URL_DEBUG = "http://192.168.1.10:18891/"
    const val YQ_CONTENT_URL_DEBUG = "http://192.168.1.10:18892/"
    const val YQ_PIC_URL_DEBUG = "http://192.168.1.10:8882/images/"
    const val BASE_URL_NO_CDN_DEBUG = "http://192.168.1.10:65000/"
    /**
     * Evaluated once, on first access; while it is false, every fetch helper takes the UrlConstant
     * branch.
     */
    private  val DEBUG_MODEL: Boolean by lazy { false }
    const val BASE_URL_YUB = "https://www.youtube.com/"
    const val URL_PAY_BASE_URL = "http://192.168.1.10:8893/"

    private fun fetchYJBaseNoCache(): String {
        return if (DEBUG_MODEL) BASE_URL_NO_CDN_DEBUG else UrlConstant.BASE_URL_NO_CDN()
    }

    fun fetchYJBaseUrl(): String {
        return if (DEBUG_MODEL) YJ_BASE_URL_DEBUG else UrlConstant.YJ_BASE_URL()
    }

    private fun fetchYqPayUrl(): String {
        return if (DEBUG_MODEL) URL_PAY_BASE_URL else UrlConstant.YQ_SUB_BASE_URL()
    }

    fun fetchYqUserUrl(): String {
        return if (DEBUG_MODEL) YQ_USER_URL_DEBUG else UrlConstant.YQ_USER_URL()
    }

    fun fetchYqContent(): String {
        return if (DEBUG_MODEL) YQ_CONTENT_URL_DEBUG else UrlConstant.YQ_CONTENT_URL()
    }

    fun fetchYQPicUrl(): String {
        return if (DEBUG_MODEL) YQ_PIC_URL_DEBUG else UrlConstant.YQ_PIC_URL()
    }

    const val URL_CLIP_GET_PAGE = "app/shortvideo/getVideoPage"

    const val URL_CLIP_GET_PAGE_OTHER = "app/shortvideo/getCateVideoPage"


    /**
     * Clip, login and movie-update endpoints all build on the no-CDN base, not on the base that
     * getApi's Retrofit uses, so they return absolute URLs.
     */
    fun fetchClipOtherPageUrl(): String {
        return fetchYJBaseNoCache() + URL_CLIP_GET_PAGE_OTHER
    }

    fun fetchClipPageUrl(): String {
        return fetchYJBaseNoCache() + URL_CLIP_GET_PAGE
    }

    //登录接口
    const val URL_LOGIN = "app/content/doLogin.do"

    //更新所有电影
    const val URL_UPDATE_ALL_MOVIE = "app/content/doUpdateAllMovies.do"
    //更新电影
    const val URL_UPDATE_MOVIE = "app/content/doUpdateMovie.do"

    fun fetchLoginUrl(): String {
        return fetchYJBaseNoCache() + URL_LOGIN
    }
    fun fetchUpdateAllMovieUrl(): String {
        return fetchYJBaseNoCache() + URL_UPDATE_ALL_MOVIE
    }

    fun fetchUpdateMovieUrl(): String {
        return fetchYJBaseNoCache() + URL_UPDATE_MOVIE
    }


    //获取套餐列表
    fun fetchDoPackage(token: String): String {
        // The token becomes a path segment followed by .do, inserted as given; token abc gives the
        // pay base plus app/member/doPackage/abc.do.
        return fetchYqPayUrl() +"app/member/doPackage/"+token+".do"
    }

    fun fetchDoCreate(token: String): String {
        return fetchYqPayUrl() +"app/order/doCreate/"+token+".do"
    }


    /**
     * Same pattern with the order number as the segment: orderNo 42 yields
     * app/order/doConfirm/42.do after the pay base.
     */
    fun fetchDoConfirm(orderNo: String): String {
        return fetchYqPayUrl() +"app/order/doConfirm/"+orderNo+".do"
    }

    fun fetchDoExchange(token: String): String {
        return fetchYqPayUrl() +"app/order/doExchange/"+token+".do"
    }


}
