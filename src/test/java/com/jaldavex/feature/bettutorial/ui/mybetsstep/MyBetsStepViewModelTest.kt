/*
 * The activity is only built, not created. The application component then injects it, so the
 * my-bets step's view model comes from the injected factory with no UI running. The test idles the
 * main looper and sleeps 20 ms at a time until the bottom-sheet string becomes a Singular resource
 * or 5 seconds pass. The tab row must equal a fresh converter's output.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import android.os.Looper
import com.jaldavex.feature.bettutorial.ui.TutorialFirstBetActivity
import com.jaldavex.feature.bettutorial.ui.TutorialStrings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import presentation.MyBetsStepTabConverter
import reg.jaldavex.sport.application.JaldavexApplication
import state.StringResource

/**
 * The first-bet tutorial's my-bets step as the component builds it: the bets' tabs are shown and a
 * user who never logged in is offered to register.
 */
@RunWith(RobolectricTestRunner::class)
class MyBetsStepViewModelTest {

    @Test
    fun aNewUserSeesTheBetsTabsAndIsOfferedToRegister() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(TutorialFirstBetActivity::class.java).get()
        (app as JaldavexApplication).appComponent.inject(activity)
        val viewModel = activity.myBetsStepViewModelFactory.get()

        val deadline = System.currentTimeMillis() + 5_000
        // The loop ends on whichever comes first, the Singular string or the deadline. If the
        // deadline comes first, the cast in the last assertion fails.
        while (viewModel.getViewState().bottomSheetStringViewState !is StringResource.Singular && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(MyBetsStepTabConverter().convert(), viewModel.getViewState().tabRowViewState)
        assertEquals(TutorialStrings.myBetsRegister, (viewModel.getViewState().bottomSheetStringViewState as StringResource.Singular).id)
    }
}
