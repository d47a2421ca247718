/*
 * Under Robolectric's manifest, getChannelValue returns the channel named in the meta-data, and
 * getMetaValue returns null for a key the meta-data lacks.
 */
package com.sollano.common.tools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    @Test
    fun channelComesFromManifestMetaData() {
        assertEquals("zwys", AppUtils.getChannelValue())
        assertNull(AppUtils.getMetaValue(RuntimeEnvironment.getApplication(), "NO_SUCH_KEY"))
    }
}
