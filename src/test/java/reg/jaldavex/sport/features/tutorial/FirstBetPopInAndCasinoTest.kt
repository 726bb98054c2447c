/*
 * Drives SportNavigator2, as bound by the test screens under sportNavigator2Provider, against a
 * bare activity and checks what it opens. For the tutorial, that is the pop-in's text. For the
 * casino, with a logged-in user, it is a CasinoFragment whose arguments bundle holds the
 * CasinoArguments passed in.
 */
package reg.jaldavex.sport.features.tutorial

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.casino.fragment.CasinoFragment
import com.jaldavex.casino.arguments.CasinoArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reg.jaldavex.sport.navigation.SportNavigator2
import runner.Screen

/** Screens the main navigator opens: the first bet tutorial's pop-in and the casino tab. */
@RunWith(RobolectricTestRunner::class)
class FirstBetPopInAndCasinoTest {
    /**
     * Each navigation gets fresh frames, a bare Activity taken through setup(), and then a settle
     * before the caller inspects the screen.
     */
    private fun navigate(go: SportNavigator2.(Activity) -> Unit) = Screen().apply {
        screens.freshFrames()
        screens.bound<SportNavigator2>("sportNavigator2Provider").go(Robolectric.buildActivity(Activity::class.java).setup().get())
        settle()
    }

    @Test
    fun theTutorialPopInOffersTheFirstBetTutorial() {
        val screen = navigate { openTutorialFirstBetPopIn(it) }
        assertTrue(screen.describe(), "New to betting? Follow the tutorial" in screen.describe())
    }

    @Test
    fun theCasinoOpensInTheMainScreenWithItsArguments() {
        // Logged out, the main screen's start sends the user to register (MainViewModel.onCreated).
        screens.logIn()
        val screen = navigate { openCasino(it, CasinoArguments("casino://home")) }
        // single fails the test unless exactly one CasinoFragment is attached to the main screen's
        // fragment manager.
        val casino = (screen.activity as FragmentActivity).supportFragmentManager.fragments.single { it is CasinoFragment }
        // The expected value is a new instance, so the comparison goes through
        // CasinoArguments.equals.
        assertEquals(CasinoArguments("casino://home"), casino.arguments?.get("arguments"))
    }
}
