package com.jaldavex.streaming.service

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import streaming.control.StreamingBinder

/**
 * The match streaming's picture-in-picture player service: the application's component gives it a player that plays
 * for a bound client.
 */
@RunWith(RobolectricTestRunner::class)
class PipStreamingMediaPlayerServiceTest {

    @Test
    fun thePictureInPicturePlayerPlaysForABoundClient() {
        val service = Robolectric.buildService(PipStreamingMediaPlayerService::class.java).create().get()
        val player = (service.onBind(Intent()) as StreamingBinder).streamingControl
        player.prepare("https://stream.test/live/master.m3u8", true)
        assertTrue(player.isPlaying())
        service.onDestroy()
    }
}
