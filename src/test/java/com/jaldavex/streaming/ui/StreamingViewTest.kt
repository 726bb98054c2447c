package com.jaldavex.streaming.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.jaldavex.streaming.api.StreamingResult
import com.jaldavex.streaming.service.StreamingMediaPlayerService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The match page's live stream view through the application's component: on screen, its player binds the manifest's
 * streaming service and shows the loader; the stream the match gives then plays and the controls replace the loader.
 */
@RunWith(RobolectricTestRunner::class)
class StreamingViewTest {

    @Test
    fun theViewBindsTheStreamingServiceAndPlaysTheMatchStream() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = StreamingView(activity)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        val player = StreamingView::class.java.getDeclaredMethod("getViewModel").apply { isAccessible = true }.invoke(view) as BaseStreamingPresenter
        val bound = shadowOf(RuntimeEnvironment.getApplication()).allStartedServices.map { it.component?.className }
        assertTrue(bound.toString(), StreamingMediaPlayerService::class.java.name in bound)
        assertTrue(player.getCurrentState().showProgress)

        view.updateStreamPosition(7L, StreamingResult.Success("https://stream.test/live/master.m3u8", shouldAutoPlay = true))
        assertFalse(player.getCurrentState().showProgress)
        activity.finish()
    }
}
