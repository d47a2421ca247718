/*
 * Drives LelinkHelper through one cast session under Robolectric: browse, connect, play a URL,
 * then stop, disconnect and delete. Results arrive as posted main-thread tasks, so each step is
 * followed by ShadowLooper.idleMainLooper before any assertion. states records every
 * IUIUpdateListener call in order.
 */
package com.sollano.common.share

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.sollano.common.ThrowTvC
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LelinkHelperTest {

    @Test
    fun browseConnectPlayAndForget() {
        // The property names one device, and single() below fails unless browse reports exactly
        // one.
        System.setProperty("stub.lelink.devices", "Living room")
        val helper = LelinkHelper.getInstance()
        var found: List<*>? = null
        helper.setUIBrowseListener(object : IUBrowseListener {
            override fun onUpdateState(state: Int, result: Any?) {
                if (state == IUBrowseListener.STATE_SEARCH_SUCCESS) found = result as List<*>
            }
            override fun onUpdateText(text: String?) {}
        })
        val states = ArrayList<Pair<Int, Any>>()
        helper.setUIUpdateListener(object : IUIUpdateListener {
            override fun onUpdateState(state: Int, result: Any) { states.add(state to result) }
            override fun onUpdateText(text: String?) {}
        })
        helper.browse(0)
        ShadowLooper.idleMainLooper()
        val tv = found!!.single() as LelinkServiceInfo
        helper.connect(tv)
        // Connecting is visible as soon as connect returns, success only after the looper has run.
        assertEquals(ThrowTvC.TV_CONNECTING, helper.currentConnectState)
        ShadowLooper.idleMainLooper()
        assertEquals(ThrowTvC.TV_CONNECT_SUCCESS, helper.currentConnectState)

        helper.videoID = 7
        helper.playNetMedia("http://media.example/a.m3u8", 102, null)
        ShadowLooper.idleMainLooper()
        assertTrue(helper.isPlayState)
        assertEquals(LelinkHelper.STATE_PLAY, states.first().first)
        assertArrayEquals(longArrayOf(1800, 0), states.last { it.first == LelinkHelper.STATE_POSITION_UPDATE }.second as LongArray)

        helper.stop()
        helper.disConnectAll()
        helper.deleteAll()
        ShadowLooper.idleMainLooper()
        assertEquals(LelinkHelper.STATE_STOP, states.last().first)
        assertEquals(ThrowTvC.TV_DISCONNECTED, helper.currentConnectState)
        // Cleanup must also reset videoID from 7 to -1000.
        assertEquals(-1000L, helper.videoID)
    }
}
