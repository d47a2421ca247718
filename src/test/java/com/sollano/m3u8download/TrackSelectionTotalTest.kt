/*
 * Builds ExoPlayer's MappedTrackInfo for one video and one audio renderer. It runs a real
 * DefaultTrackSelector over a three-rendition video group and a single audio group, then hands the
 * result to TrackSelectionTotal with a target height. The tests read back overrides per renderer:
 * renderer 0 is video and renderer 1 is audio, following the order of the capabilities array.
 */
package com.sollano.m3u8download

import android.app.Application
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.MimeTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The download picks, per renderer, the video rendition of the height asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackSelectionTotalTest {

    /**
     * A renderer of the given type that reports every format as handled and no mixed-MIME
     * adaptation, so no track is dropped for lack of support.
     */
    private fun renderer(type: Int) = object : RendererCapabilities {
        override fun getName() = "r$type"
        override fun getTrackType() = type
        override fun supportsFormat(format: Format) = RendererCapabilities.create(C.FORMAT_HANDLED)
        override fun supportsMixedMimeTypeAdaptation() = RendererCapabilities.ADAPTIVE_NOT_SUPPORTED
    }

    private fun mappedTrackInfo(): MappingTrackSelector.MappedTrackInfo {
        // Heights 360, 720 and 1080 become track indices 0, 1 and 2. The 16:9 integer scaling
        // gives widths of 640, 1280 and 1920.
        val video = TrackGroup(*intArrayOf(360, 720, 1080).map {
            Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(it * 16 / 9).setHeight(it).build()
        }.toTypedArray())
        val audio = TrackGroup(Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setChannelCount(2).setSampleRate(44100).build())
        val selector = DefaultTrackSelector(RuntimeEnvironment.getApplication())
        // The selector is initialised with a no-op invalidation listener and a bandwidth meter
        // before selectTracks is called on it.
        selector.init({}, DefaultBandwidthMeter.Builder(RuntimeEnvironment.getApplication()).build())
        val result = selector.selectTracks(arrayOf(renderer(C.TRACK_TYPE_VIDEO), renderer(C.TRACK_TYPE_AUDIO)),
            TrackGroupArray(video, audio), MediaSource.MediaPeriodId(Any()), Timeline.EMPTY)
        return result.info as MappingTrackSelector.MappedTrackInfo
    }

    private fun pick(height: Int) = TrackSelectionTotal.createForMappedTrackInfoAndParameters(
        height, mappedTrackInfo(), DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS, false, true)

    @Test
    fun picksTheVideoTrackOfTheHeightAsked() {
        val total = pick(720)
        assertFalse(total.getIsDisabled(0))
        // 720 is index 1 of the video group.
        assertEquals(1, total.getOverrides(0).single().tracks.single())
        // audio keeps the default selection
        assertTrue(total.getOverrides(1).isEmpty())
    }

    @Test
    fun withoutAHeightTheLastTrackIsPicked() {
        // With height 0 the override is index 2, the 1080 rendition.
        assertEquals(2, pick(0).getOverrides(0).single().tracks.single())
    }
}
