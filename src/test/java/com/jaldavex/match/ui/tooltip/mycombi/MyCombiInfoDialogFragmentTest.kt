package com.jaldavex.match.ui.tooltip.mycombi

import com.jaldavex.pelladex.ui.BetBuilderActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runner.Screen
import screens.freshFrames

/** The my combi explanation as the bet builder page opens it (its navigator's showSportInfo, on resume while the rules are unacknowledged): its texts, and its button closes it. */
@RunWith(RobolectricTestRunner::class)
class MyCombiInfoDialogFragmentTest {

    @Test
    fun theExplanationShowsAndItsButtonClosesIt() {
        freshFrames()
        val activity = Robolectric.buildActivity(BetBuilderActivity::class.java, BetBuilderActivity.create(RuntimeEnvironment.getApplication(), 42L))
            .setup().get()
        // The rules not yet acknowledged, the page's resume shows the explanation (its Dismiss effect opens showSportInfo).
        val screen = Screen().apply { settle() }
        val shown = screen.describe()
        assertTrue(shown, shown.contains("\"MY COMBI\"") && shown.contains("Combine several selections of the same match into one bet."))

        screen.perform("click:Got it")
        assertNull(activity.supportFragmentManager.findFragmentByTag("MyCombiInfoDialogFragment"))
    }
}
