package com.sollano.retrofit

import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UrlConstantTest {

    private fun channel(name: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("CHANNEL_NAME", name)
    }

    @Test
    fun hostFollowsTheChannel() {
        channel("hydq")
        assertEquals("http://ctaid.site03.example/", UrlConstant.BASE_URL_NO_CDN())
        channel("kdys")
        assertEquals("http://ur.aid.site01.example/", UrlConstant.YQ_USER_URL())
        channel("unknown")
        assertEquals("http://piccdn.site06.example/images/", UrlConstant.YQ_PIC_URL())
    }
}
