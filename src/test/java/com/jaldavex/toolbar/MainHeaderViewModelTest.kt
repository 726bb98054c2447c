package com.jaldavex.toolbar

import android.os.Looper
import com.jaldavex.oblavia.ui.OblaViaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.application.JaldavexApplication

/**
 * The main header as the component gives it to a screen: once the session, balance, settings,
 * my-bets count and content-center count streams have given their first values, a logged-out
 * user is offered login and register; in the bet tutorial the same user gets the configuration's My bets icon.
 */
@RunWith(RobolectricTestRunner::class)
class MainHeaderViewModelTest {

    @Test
    fun aLoggedOutUserIsOfferedLoginAndRegister() {
        assertEquals(ToolbarViewState.LoggedOut(registerButtonVisible = true, loginButtonVisible = true),
            startedHeaderLoggedViewState(JaldavexToolbarConfiguration(userState = JaldavexToolbarConfiguration.ElementState.ENABLED)))
    }

    @Test
    fun theTutorialsHeaderOffersALoggedOutUserItsMyBetsIcon() {
        val loggedViewState = startedHeaderLoggedViewState(
            JaldavexToolbarConfiguration(
                balanceState = JaldavexToolbarConfiguration.ElementState.DISABLED,
                userState = JaldavexToolbarConfiguration.ElementState.DISABLED,
                myBetsState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                isTutorial = true,
            )
        )

        assertTrue(loggedViewState.toString(), (loggedViewState as? ToolbarViewState.LoggedIn)?.myBetsViewState?.clickable == true)
    }

    /** The header as the component creates it for [configuration], once started and its streams have given their first values. */
    private fun startedHeaderLoggedViewState(configuration: JaldavexToolbarConfiguration): ToolbarViewState {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(OblaViaActivity::class.java).get()
        (app as JaldavexApplication).appComponent.inject(activity)
        val header = activity.mainHeaderViewModelFactory.create(configuration)

        header.onStart(activity)
        shadowOf(Looper.getMainLooper()).idle()

        return header.getViewState().loggedViewState
    }
}
