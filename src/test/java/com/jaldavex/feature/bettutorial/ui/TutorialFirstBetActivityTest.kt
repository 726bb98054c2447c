/*
 * Both tests launch TutorialFirstBetActivity with Robolectric and wait with frames until an
 * expected text appears. They act on Compose semantics nodes found by test tag, by click action or
 * by button text. Each test ends by checking that the activity finishes and that RegisterActivity
 * is the next activity started on the application. The second test hides the recap through the
 * popular step's view model, which popularStep finds by reflection in the navigation controller's
 * stores.
 */
package com.jaldavex.feature.bettutorial.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelStore
import com.jaldavex.feature.bettutorial.ui.popularstep.BetTutorialPopularStepViewModel
import com.jaldavex.feature.bettutorial.ui.popularstep.PopularStepAction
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
import screens.button
import screens.frames
import screens.freshFrames
import screens.logIn
import screens.nodes
import screens.serveFrontApi
import screens.serveStartedServices
import screens.shows
import screens.texts

/** The first bet's tutorial as the app opens it: its popular step's sample events, then its my-bets step; closing sends a guest to register. */
@RunWith(RobolectricTestRunner::class)
class TutorialFirstBetActivityTest {
    /**
     * Resets the frame state before each test.
     */
    @Before
    fun setUp() = freshFrames()

    @Test
    fun theTutorialOpensOnItsSampleEventsAndItsCloseSendsAGuestToRegister() {
        val activity = Robolectric.buildActivity(TutorialFirstBetActivity::class.java).setup().get()
        // frames runs frames until the predicate holds, so the assertion below reads a drawn
        // screen.
        frames { activity.shows("Selection description title") }
        // The expected strings are the test resource values of the sample event. activity.texts()
        // is the failure message.
        assertTrue(activity.texts().toString(), activity.shows("Football title res", "Home label res", "1,75", "Selection description title"))

        // The close button is found by its test tag.
        click(activity.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "TutoFirstBetCloseTutorialButton" })
        assertTrue(activity.isFinishing)
        assertEquals(RegisterActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    /** The popular step's view model, held by its back stack entry's store. */
    private fun TutorialFirstBetActivity.popularStep() = viewModelStore.keys().mapNotNull { viewModelStore[it] }
        .first { it.javaClass.simpleName == "NavControllerViewModel" }
        .let { nav -> nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<*, *> }
        .values.flatMap { store -> (store as ViewModelStore).keys().mapNotNull { store[it] } }
        .filterIsInstance<BetTutorialPopularStepViewModel>().single()

    @Test
    fun afterTheRecapTheHeadersMyBetsOpensTheWonBetsPreviewWhoseButtonSendsAUserNeverRegisteredToRegister() {
        // Every front API request gets a 404 with an empty body.
        serveFrontApi { 404 to "" }
        serveStartedServices()
        logIn()
        val activity = Robolectric.buildActivity(TutorialFirstBetActivity::class.java).setup().get()
        frames { activity.shows("Selection description title") }
        // The recap closed, the header's My Bets goes on to the my-bets step.
        activity.popularStep().onAction(PopularStepAction.HideBetRecap)
        // A predicate that never holds just runs frames, so the hidden recap is recomposed before
        // the header is searched.
        frames { false }
        // The click goes to the clickable child of the tagged header icon, not to the tagged node
        // itself.
        click(activity.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "HeaderEvtaVioIcon" }.children.first { it.config.contains(SemanticsActions.OnClick) })
        frames { activity.shows("Evta vio event name") }
        assertTrue(activity.texts().toString(), activity.shows("Evta vio header tag", "Evta vio event name", "Evta vio market name", "2.00"))

        // A tap on the step's description opens the bottom sheet, whose button closes the tutorial for the registration.
        frames { activity.texts().any { it.startsWith("Bet tutorial: my bets step description") } }
        // Of all the clickable nodes, the largest by bounds area is clicked.
        click(activity.nodes().filter { it.config.contains(SemanticsActions.OnClick) }.maxBy { it.boundsInRoot.width * it.boundsInRoot.height })
        frames { activity.shows("Evta vio register") }
        // button finds the node by its text, "Evta vio register".
        click(activity.button("Evta vio register"))
        assertTrue(activity.isFinishing)
        assertEquals(RegisterActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }
}
