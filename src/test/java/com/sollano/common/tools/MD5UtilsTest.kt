/*
 * Checks sign against a fixed digest for the parts a and b. contentSign signs with COMMON_TOKEN
 * until SPUtils holds a content token, and then with that token.
 */
package com.sollano.common.tools

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MD5UtilsTest {

    @Test
    fun signIsMd5OfTheJoinedPartsAndContentSignLeadsWithTheToken() {
        assertEquals("187ef4436122d1cc2f40dc2b92f0eba0", MD5Utils.sign("a", "b"))
        assertEquals(MD5Utils.sign(MD5Utils.COMMON_TOKEN, "x"), MD5Utils.contentSign("x"))
        SPUtils.getInstance().contentToken = "tok"
        assertEquals(MD5Utils.sign("tok", "x"), MD5Utils.contentSign("x"))
    }
}
