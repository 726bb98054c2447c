/*
 * Tests the missions onboarding popin and walkthrough activities under Robolectric. popin() builds
 * the popin, waits for its go button and checks its other texts. Each popin test then clicks one
 * button and checks that the activity is finishing, the flags of the bound MissionsLocalStorage,
 * and the next activity started on the shadow application. The walkthrough tests click nodes from
 * the Compose semantics tree: either the largest clickable node at each step, or the one tagged
 * CloseButton.
 */
package com.jaldavex.mission.ui.onboarding

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.missions.MissionsLocalStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screens.bound
import screens.button
import screens.click
import screens.frames
import screens.freshFrames
import screens.nodes
import screens.shows
import screens.texts

/** The missions' onboarding as the missions tab opens it: the popin, then the five steps' walkthrough. */
@RunWith(RobolectricTestRunner::class)
class MissionOnboardingTest {
    @Before
    fun setUp() = freshFrames()

    /**
     * A getter, so each read asks bound for the storage again rather than keeping one instance in
     * the test object.
     */
    private val storage get() = bound<MissionsLocalStorage>("missionsLocalStorageProvider")

    /**
     * also returns the activity after the wait and checks, so every popin test starts from a popin
     * that shows all four texts.
     */
    private fun popin() = Robolectric.buildActivity(MissionOnboardingPopinActivity::class.java).setup().get().also { activity ->
        frames { activity.shows("Onboarding popin go") }
        assertTrue(activity.texts().toString(), activity.shows("Onboarding popin title", "Onboarding popin description", "Onboarding popin later"))
    }

    @Test
    fun thePopinsGoButtonMarksTheOnboardingDoneAndOpensTheWalkthrough() {
        val activity = popin()
        assertEquals("the popin counts its showing", 1, storage.onboardingDisplayCount)
        click(activity.button("Onboarding popin go"))
        assertTrue(activity.isFinishing)
        assertTrue(storage.isOnboardingCompleted)
        // nextStartedActivity takes the oldest intent the shadow application recorded as started;
        // its component's class name must be the walkthrough's.
        assertEquals(MissionOnboardingActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    fun thePopinsLaterButtonOnlyClosesIt() {
        val activity = popin()
        click(activity.button("Onboarding popin later"))
        assertTrue(activity.isFinishing)
        assertFalse(storage.isOnboardingCompleted)
        // Null means no activity was started after the popin.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun theWalkthroughGoesThroughItsFiveStepsOnTapsThenCloses() {
        val activity = Robolectric.buildActivity(MissionOnboardingActivity::class.java).setup().get()
        // A tap on the overlay leaves the step shown for the next one; leaving the rules step closes the walkthrough.
        for (step in listOf("Onboarding opt in title", "Onboarding card step", "Onboarding conditions step", "Onboarding reward step", "Rules step title")) {
            frames { activity.shows(step) }
            // At every step the assertion also requires "Optin title (1)" and "Card title"; the
            // step's name prefixes the failure message.
            assertTrue(step + activity.texts(), activity.shows(step, "Optin title (1)", "Card title"))
            // The clickable node with the largest area in root bounds is taken as the overlay;
            // maxBy throws if no node has an OnClick action.
            click(activity.nodes().filter { it.config.contains(SemanticsActions.OnClick) }.maxBy { it.boundsInRoot.width * it.boundsInRoot.height })
        }
        // Five taps are made in all, and the fifth, on the rules step, is the one that must finish
        // the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theWalkthroughsCloseButtonEndsIt() {
        val activity = Robolectric.buildActivity(MissionOnboardingActivity::class.java).setup().get()
        frames { activity.shows("Onboarding opt in title") }
        // first throws if no node carries the CloseButton test tag.
        click(activity.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "CloseButton" })
        assertTrue(activity.isFinishing)
    }
}
