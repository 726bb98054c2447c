package reg.jaldavex.sport.navigation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import runner.Screen

/**
 * The main screen after the splash: without a stored consent it asks for one first; once the user
 * goes on without accepting, the first tab, the popular bets, shows (loading: no offer server here)
 * above the bottom bar's tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MainActivityTest {
    @Test
    fun theMainScreenAsksForConsentThenShowsThePopularBets() {
        screens.freshFrames()
        val screen = Screen()
        screen.start(MainActivity::class.java.name, emptyMap())
        assertTrue(screen.describe(), "Your privacy" in screen.describe())

        screen.perform("click:Continue without accepting")
        val shown = screen.describe()
        assertFalse(shown, "Your privacy" in shown)
        assertTrue(shown, "#fragment_content" in shown && "tag=PopularList" in shown)
        listOf("Menu sports", "Menu now", "Menu top Bets", "Tab missions").forEach { assertTrue(shown, "\"$it\"" in shown) }
    }
}
