package com.sollano.retrofit

import com.sollano.analyse.api.AnalysisApi
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.MD5Utils
import com.sollano.main.api.LiveTvApi
import com.sollano.main.utils.KeyUtils
import com.sollano.me.net.HttpUtils
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer

/** One request of each endpoint group through the app's Retrofit interfaces, with the proxy setting in place. */
@RunWith(RobolectricTestRunner::class)
class ServerEndpointsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StubServer.startAsProxy(0)
        }
    }

    private val platform = "mobile-android"
    private val channel get() = AppUtils.getChannelValue()

    @Test
    fun loginThenFavouriteAddAndList() {
        val form = mapOf("userName" to "endpoints@test.example", "password" to "secret123", "platform" to platform,
            "channel" to channel, "sign" to MD5Utils.sign("endpoints@test.example", "secret123", platform, channel))
        assertEquals(2, HttpUtils.getUserApi().register(form).blockingFirst().status)
        val login = HttpUtils.getUserApi().login(form).blockingFirst()
        assertEquals(0, login.errCode)
        val token = login.data!!.token!!
        val add = mapOf("token" to token, "platform" to platform, "albumId" to "4", "albumTitle" to "Night Market",
            "albumImg" to "", "channel" to channel, "sign" to MD5Utils.sign(token, platform, channel, "4", "Night Market", ""))
        HttpUtils.getUserApi().addFavoriteModel(add).blockingFirst()
        val list = HttpUtils.getUserApi().getMyStore(token, 1, platform, MD5Utils.sign(token, platform, channel), channel,
            System.currentTimeMillis()).blockingFirst().collectionList!!
        assertEquals(listOf(4L to "Night Market"), list.map { it.albumId to it.albumTitle })
    }

    @Test
    fun searchFindsTheKeyword() {
        val result = HttpUtils.getSysApi().getSearchResult(HttpUrl.fetchYqContent() + "search_page/", "Harbour", 0,
            "json", platform, 1, 20, channel).blockingFirst()
        assertEquals(listOf(1L), result.results!!.map { it.movie_id })
    }

    @Test
    fun liveChannelsDecryptWithTheAppKey() {
        val response = RetrofitUtils.getInstance().getUserApi(LiveTvApi::class.java)
            .getChannelList(HttpUrl.fetchYqContent() + "tv/channel/1/", platform, channel, "json").blockingFirst()
        assertEquals("true", response.success)
        val channels = KeyUtils.fetchListDataBean(response.data!!)!!.channel_list!!
        assertEquals(listOf("World News", "City News"), channels.map { it.name })
    }

    @Test
    fun biUploadIsRecorded() {
        val params = mapOf<String, Any>("mac" to "endpoints-test-mac", "sequence" to 1, "keyword" to "Harbour")
        val reply = RetrofitUtils.instance.getApi(AnalysisApi::class.java)
            .analysis("http://stats.example/app/bi/search.do", params).blockingFirst()
        assertEquals(0, reply.errorcode)
        val upload = StubServer.uploads().last { it["mac"] == "endpoints-test-mac" }
        assertEquals("/app/bi/search.do" to "Harbour", upload["path"] to upload["keyword"])
    }
}
