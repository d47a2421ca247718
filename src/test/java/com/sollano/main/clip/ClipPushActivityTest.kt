/*
 * Routes a push link to the clip push screen and checks that the pushed clip leads its list and
 * starts playing. MainActivity is set up first. ARouter then records the start of the push
 * activity, and Robolectric builds that activity from the recorded intent, so these steps must run
 * in this order.
 */
package com.sollano.main.clip

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.main.MainActivity
import com.sollano.main.R
import com.sollano.main.ServerDrive
import com.sollano.videoplayer.player.ClipExoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A pushed clip (/activity/clip_push with push_id and push_type) opens with that clip first, ahead of its category's clips, and plays it. */
@RunWith(RobolectricTestRunner::class)
class ClipPushActivityTest : ServerDrive() {
    @Test
    fun pushedClipOpensFirstAndPlays() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The path and the two extras are what the push screen receives. Robolectric only records
        // the started intent here and does not launch it.
        ARouter.getInstance().build("/activity/clip_push").withString("push_id", "c3").withInt("push_type", 1).navigation(app)
        // nextStartedActivity takes the intent that the navigation call just recorded. Without
        // that call it would be null.
        val push = Robolectric.buildActivity(ClipPushActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val fragment = push.supportFragmentManager.findFragmentById(R.id.push_fragment) as ClipPushFragment
        assertTrue(until { fragment.adapterInfoList.size == 3 })
        // The expected order puts the pushed id first, followed by the category's other two clips.
        assertEquals(listOf("c3", "c1", "c2"), fragment.adapterInfoList.map { it.id })
        // the first row (adapter position 1, after the list's header) is played on its own
        val exo = find(ClipPlayerManager.instance.player, ClipExoPlayerView::class.java)
        // The check waits for position 1 rather than 0 because of the header. The player view is
        // looked up once, before the wait starts.
        assertTrue(until { fragment.playingPosition == 1 && exo!!.isPrepared() && exo.isPlaying() })
    }
}
