package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import com.jaldavex.feature.register.ui.RegisterActivity
import com.jaldavex.login.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import domain.ValidateWinningsUseCase
import runner.Screen
import screens.bound
import screens.idleUntil
import screens.logIn
import screens.serveFrontApi
import screens.serveStartedServices

/**
 * The main screen after the splash: without a stored consent it asks for one first; once the user
 * goes on without accepting, the first tab, the popular bets, shows (loading: no offer server here)
 * under the main header (log in, register) and above the bottom bar's tabs; a logged-in user's header
 * shows the balance and the account; after a placed and a won bet it asks for a rating.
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
        listOf("Menu sports", "Menu now", "Menu top Bets", "Tab missions", "Log in", "Register").forEach { assertTrue(shown, "\"$it\"" in shown) }

        // The header's effects reach the activity's handler and the header view's in turn: each opens the same screen.
        listOf("Log in", "Register", "Register", "Log in").forEach { button ->
            screen.perform("click:$button", follow = false)
            val opened = if (button == "Log in") LoginActivity::class.java else RegisterActivity::class.java
            assertEquals(button, opened.name, screen.started?.component?.className)
        }
    }

    @Test
    fun theSavedMainScreenKeepsItsViewsBesideItsTab() {
        screens.freshFrames()
        val screen = Screen()
        screen.start(MainActivity::class.java.name, emptyMap())
        screen.perform("click:Continue without accepting")
        val saved = Bundle()
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen.activity!!, saved)
        assertEquals("POPULAR_BETS", saved.getString("SelectedTab"))
        assertTrue(saved.keySet().joinToString(), "android:viewHierarchyState" in saved.keySet())
    }

    @Test
    fun aLoggedInUsersHeaderShowsTheBalanceAndTheAccount() {
        screens.freshFrames()
        serveFrontApi { request ->
            if (request.url.encodedPath.endsWith("/v4/me/wallets")) 200 to """[{"name":"available","currency":"PLN","balance":123.45}]""" else 404 to "{}"
        }
        serveStartedServices()
        logIn()
        val screen = Screen()
        screen.start(MainActivity::class.java.name, emptyMap())
        screen.perform("click:Continue without accepting")
        val balance = bound<BalanceManager>("balanceManagerProvider")
        idleUntil { balance.availableBalance > 0 }
        screen.settle()
        val shown = screen.describe()
        assertTrue(shown, "tag=HeaderMyAccountIcon" in shown && Regex("\"123[.,]45").containsMatchIn(shown))
    }

    @Test
    fun afterAPlacedAndAWonBetTheMainScreenAsksForARating() {
        screens.freshFrames()
        serveFrontApi { request -> if (request.url.encodedPath.endsWith("/v5/bets")) 200 to "[]" else 404 to "{}" }
        serveStartedServices()
        bound<FeatureFlipManager>("featureFlipManagerProvider").ratingPopup.forceFlag(true)
        bound<BetSlipManager>("betSlipManagerProvider").placeBets(emptyList()).blockingGet()
        ValidateWinningsUseCase(bound("winningsRepositoryProvider")).execute(1)
        val screen = Screen()
        screen.start(MainActivity::class.java.name, emptyMap())
        // The rating dialog shows over the consent pop-up.
        assertTrue(screen.describe(), "Do you like our app ?" in screen.describe())
    }
}
