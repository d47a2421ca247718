/*
 * Base class for screen tests. Its @BeforeClass starts StubServer before any test of a subclass.
 * until returns the final check instead of asserting, and it polls in 100 ms looper steps with 50
 * ms sleeps.
 */
package com.sollano.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** Tests that drive screens on the replacement server (started as the JVM's proxy), idling the main looper. */
abstract class ServerDrive {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StubServer.startAsProxy(0) }
    }

    /** Idles the main looper until [cond] holds, for up to 20 s. */
    protected fun until(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return cond()
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * view of the class, or null.
     */
    protected fun <T> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }
}
