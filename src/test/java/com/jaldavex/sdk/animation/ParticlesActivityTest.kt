package com.jaldavex.sdk.animation

import android.graphics.PointF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import res.LottieIds
import java.time.Duration

/** The reward particles over a screen: they fly from the start to the end point, then the screen closes itself. */
@RunWith(RobolectricTestRunner::class)
class ParticlesActivityTest {
    // Frames at the clock's pace, as a device's vsync (else each frame of the flight moves the clock on by itself).
    @Before
    fun pacedFrames() = ShadowChoreographer.setPaused(true)

    private fun find(view: View): AnimatedParticlesView? =
        view as? AnimatedParticlesView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }

    @Test
    fun theParticlesFlyThenTheScreenClosesItself() {
        val intent = ParticlesActivity.createIntent(RuntimeEnvironment.getApplication(), PointF(10f, 600f), PointF(300f, 40f), LottieIds.particle)
        val activity = Robolectric.buildActivity(ParticlesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val particles = find(activity.window.decorView)!!
        assertTrue(particles.children.any { it.visibility == View.VISIBLE })
        assertFalse(activity.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700))
        assertTrue(activity.isFinishing)
    }
}
