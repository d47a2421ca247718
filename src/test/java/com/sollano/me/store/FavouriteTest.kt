package com.sollano.me.store

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.sollano.me.R
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.MD5Utils
import com.sollano.common.tools.SPUtils
import com.sollano.main.VideoDetailActivity
import com.sollano.me.net.HttpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** The heart on detail adds title 5 to the user's favourites on the server, the second tap cancels it. */
@RunWith(RobolectricTestRunner::class)
class FavouriteTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StubServer.startAsProxy(0)
        }
    }

    private fun settle(seconds: Int = 3) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    /** Registers an account through the app's user API and keeps its session, as RegisterViewModel does. */
    private fun login() {
        val name = "fav${System.nanoTime()}@test.com"
        val channel = AppUtils.getChannelValue()
        val params = hashMapOf("userName" to name, "password" to "12345678", "platform" to "mobile-android", "channel" to channel,
            "sign" to MD5Utils.sign(name, "12345678", "mobile-android", channel))
        val reply = HttpUtils.getUserApi().register(params).blockingFirst()
        SPUtils.getInstance().setToken(reply.token)
        SPUtils.getInstance().setLogin(true)
    }

    /** Opens detail for title 5, taps the heart and leaves the screen (the change is sent on leaving). */
    private fun tapHeart() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 5L)
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup()
        settle()
        val heart = detail.get().findViewById<View>(com.sollano.main.R.id.btn_favorite)
        detail.get().onNoDoubleClick(heart)
        detail.pause().stop().destroy()
        settle(1)
    }

    private fun favourites(): ArrayList<StoreBean> {
        val store = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        settle(2)
        return store.storeBeans
    }

    @Test
    fun heartAddsThenRemovesAFavourite() {
        login()
        tapHeart()
        val list = favourites()
        assertEquals(listOf(5L), list.map { it.albumId })
        assertEquals("Ocean Station", list[0].albumTitle)
        tapHeart()
        assertTrue(favourites().isEmpty())
    }

    @Test
    fun selectAllThenDeleteLeavesTheEmptyText() {
        login()
        tapHeart()
        val store = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        settle(2)
        store.onNoDoubleClick(store.findViewById(R.id.store_edit_tv))
        store.onNoDoubleClick(store.findViewById(R.id.select_all_tv))
        store.onNoDoubleClick(store.findViewById(R.id.delete_tv))
        settle(2)
        assertTrue(store.storeBeans.isEmpty())
        val empty = store.findViewById<TextView>(R.id.empty_tips_tv)
        assertTrue(empty.isShown)
        assertEquals(store.getString(R.string.store_empty), empty.text.toString())
        assertTrue(favourites().isEmpty())
    }
}
