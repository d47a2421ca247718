package com.sollano.videoplayer

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * Plays a short WAV file through VideoPlayerView and its ExoPlayerView, in the app as it starts. No
 * decoder here handles G.711, so no renderer is enabled and the player's own clock moves the position.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerViewTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** Five seconds of 8 kHz mono G.711 mu-law, which no renderer here decodes. */
    private fun wavFile(): File {
        val data = 8000 * 5
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(7).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(data)
        return folder.newFile("clip.wav").apply { writeBytes(header.array() + ByteArray(data) { 0x7F }) }
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Test
    fun preparesPlaysSeeksAndPauses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = VideoPlayerView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view)
        var prepared = false
        view.onVideoPreparedListener = object : VideoPlayerView.OnVideoPreparedListener {
            override fun onVideoPrepared() { prepared = true }
        }
        // As the hosting screens do: start once the player says it is ready to play.
        view.onVideoReadyToPlayListener = object : VideoPlayerView.OnVideoReadyToPlayListener {
            override fun onVideoReadyToPlay() = view.start()
        }

        view.play(wavFile().toURI().toString(), "clip", 2000L, false, false, false)
        idleUntil { prepared && view.isPlaying() }
        assertTrue(view.isPlayerReady())
        assertTrue(view.isPlaying())
        assertEquals(5000L, view.getDuration())
        assertTrue(view.getCurrentProgress() >= 2000L)

        idleUntil { view.getCurrentProgress() >= 3000L }
        view.pause()
        assertFalse(view.isPlaying())
        // let the playback thread take the pause before the position is read
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        val pausedAt = view.getCurrentProgress()
        assertTrue(pausedAt >= 3000L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(pausedAt, view.getCurrentProgress())
    }
}
