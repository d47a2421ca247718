package com.sollano.vimeo

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's cipher against the replacement server's sealing of the same scheme (server.Media). */
@RunWith(RobolectricTestRunner::class)
class EncryptionUtilsTest {
    private val media = Class.forName("server.Media")

    private fun server(name: String, vararg args: String): String =
        media.getDeclaredMethod(name, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(null, *args) as String

    @Test
    fun payloadsRoundTripWithTheServer() {
        val json = "{\"name\":\"頻道\",\"id\":7}"
        val sealed = server("encrypt", json, "YOUR_LIVE_KEY", "YOUR_LIVE_IV")
        assertEquals(json, EncryptionUtils.decrypt(sealed, "YOUR_LIVE_KEY", "YOUR_LIVE_IV"))
        assertEquals(json, server("decrypt", EncryptionUtils2.encrypt(json), "YOUR_LIVE_KEY", "YOUR_LIVE_IV"))
    }
}
