package com.jaldavex.feature.bettutorial.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jaldavex.feature.register.ui.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screens.click
import screens.frames
import screens.freshFrames
import screens.nodes
import screens.shows
import screens.texts

/** The first bet's tutorial as the app opens it: its popular step's sample events; closing sends a guest to register. */
@RunWith(RobolectricTestRunner::class)
class TutorialFirstBetActivityTest {
    @Before
    fun setUp() = freshFrames()

    @Test
    fun theTutorialOpensOnItsSampleEventsAndItsCloseSendsAGuestToRegister() {
        val activity = Robolectric.buildActivity(TutorialFirstBetActivity::class.java).setup().get()
        frames { activity.shows("Selection description title") }
        assertTrue(activity.texts().toString(), activity.shows("Football title res", "Home label res", "1,75", "Selection description title"))

        click(activity.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "TutoFirstBetCloseTutorialButton" })
        assertTrue(activity.isFinishing)
        assertEquals(RegisterActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }
}
