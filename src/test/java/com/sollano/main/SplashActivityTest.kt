/*
 * Starts SplashActivity with a deep-link URI or push extras, then reads the first activity it
 * starts from the shadow application and checks the target class and the extras passed on. The
 * last test scans the main sources for ARouter paths given to build and checks that each one
 * resolves to a destination. StubServer runs as proxy for the whole class, and each test first
 * points ARouter's static context at its own Application.
 */
package com.sollano.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.main.clip.ClipPushActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.io.File
import java.time.Duration

/** Splash's routes from a deep link or a push extra, and the ARouter paths the code builds. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StubServer.startAsProxy(0)
        }
    }

    /**
     * A getter, so each use reads the current test's Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** ARouter keeps the first Application it was given in a static, and this JVM makes one per test: point it at this test's. */
    @Before
    fun useThisApplication() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    /** Starts Splash with the intent and returns the next screen it starts, letting its timers run up to 10 s. */
    private fun splash(setUp: Intent.() -> Unit): Intent {
        // setup takes the activity through create, start and resume before the polling starts.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java).apply(setUp)).setup()
        repeat(100) {
            // nextStartedActivity removes the intent it returns, so successive splash calls in one
            // test each see their own.
            shadowOf(app).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        throw AssertionError("Splash started nothing")
    }

    @Test
    fun videoDeepLinkOpensThatVideo() {
        val next = splash { data = Uri.parse("sollano://open?action=video&value=4") }
        assertEquals(VideoDetailActivity::class.java.name, next.component!!.className)
        // The value 4 from the URI arrives as a long extra.
        assertEquals(4L, next.getLongExtra("videoId_notification", -1))
    }

    @Test
    fun tabDeepLinkOpensMainOnThatTab() {
        val next = splash { data = Uri.parse("sollano://open?action=tab&value=3") }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(3, next.getIntExtra("tab", 0))
    }

    @Test
    fun pushExtrasOpenDetailOrClip() {
        val detail = splash { putExtra("newVideoID", "5") }
        assertEquals(VideoDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(5L, detail.getLongExtra("videoId_notification", -1))
        val clip = splash { putExtra("shortVideoId", "c4"); putExtra("shortVideoType", "2") }
        assertEquals(ClipPushActivity::class.java.name, clip.component!!.className)
        assertEquals("c4" to 2, clip.getStringExtra("push_id") to clip.getIntExtra("push_type", 0))
        // An id that is not a number is taken as no id: the app opens main.
        assertEquals(MainActivity::class.java.name, splash { putExtra("newVideoID", "abc") }.component!!.className)
    }

    @Test
    fun everyBuiltPathReachesItsClass() {
        // Captures a string literal beginning with / that is passed as the first argument of
        // build(, with whitespace allowed after the parenthesis.
        val path = Regex("""build\(\s*"(/[^"]+)"""")
        // The path is relative to the test's working directory, and the sorted set drops duplicate
        // paths.
        val paths = File("src/main/java").walk().filter { it.isFile }
            .flatMap { f -> path.findAll(f.readText()).map { it.groupValues[1] } }.toSortedSet()
        // Requiring more than 30 paths keeps a scan that finds nothing from letting the loop pass
        // empty.
        assertTrue(paths.size > 30)
        for (p in paths) {
            val postcard = ARouter.getInstance().build(p)
            // completion fills in the postcard's destination from the route tables; assertNotNull
            // names the path in its failure message.
            LogisticsCenter.completion(postcard)
            assertNotNull(p, postcard.destination)
        }
    }
}
