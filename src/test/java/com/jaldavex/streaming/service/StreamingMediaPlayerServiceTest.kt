/*
 * Creates the streaming service with Robolectric, binds it with an empty intent, and drives its
 * player through the StreamingBinder's control: prepare, stop, pause and resume. After each stop,
 * pause or resume, the main looper is idled so queued work runs before the check. The second test
 * reads the ExoPlayer held in the service's controller by reflection, to check playWhenReady
 * directly.
 */
package com.jaldavex.streaming.service

import android.content.Intent
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import com.jaldavex.streaming.exoplayer.StreamingPlayerController
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import streaming.control.StreamingBinder

/**
 * The match streaming service: the application's component gives it a player; a client bound to it asks for a
 * stream, which keeps the player active until it is stopped.
 */
@RunWith(RobolectricTestRunner::class)
class StreamingMediaPlayerServiceTest {

    @Test
    fun aBoundClientPlaysAStreamUntilItStopsIt() {
        val service = Robolectric.buildService(StreamingMediaPlayerService::class.java).create().get()
        val player = (service.onBind(Intent()) as StreamingBinder).streamingControl
        // A freshly bound player plays nothing.
        assertFalse(player.isPlaying())

        player.prepare("https://stream.test/live/master.m3u8", true)
        // Playing is reported right after prepare, with no idling.
        assertTrue(player.isPlaying())

        player.stop()
        // Idling lets the stop's queued work run before the player is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.isPlaying())
        service.onDestroy()
    }

    @Test
    fun aPausedStreamPlaysAgainWhenTheClientResumesIt() {
        val service = Robolectric.buildService(StreamingMediaPlayerService::class.java).create().get()
        val player = (service.onBind(Intent()) as StreamingBinder).streamingControl
        // Reflection on StreamingPlayerController's field named "player"; the cast throws if that
        // field is not an ExoPlayer.
        val exoPlayer = StreamingPlayerController::class.java.getDeclaredField("player")
            .apply { isAccessible = true }.get(service.exoPlayerManager) as ExoPlayer

        player.prepare("https://stream.test/live/master.m3u8", true)
        player.pause()
        shadowOf(Looper.getMainLooper()).idle()
        // After the idle, the pause shows as playWhenReady false on the underlying player.
        assertFalse(exoPlayer.playWhenReady)

        player.resume()
        shadowOf(Looper.getMainLooper()).idle()
        // Resume sets playWhenReady back to true on the same player instance.
        assertTrue(exoPlayer.playWhenReady)
        service.onDestroy()
    }
}
