package com.jaldavex.evtavio.ui

import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.ui.cashout.explain.CashoutInfoDialogFragment
import com.jaldavex.login.ui.LoginActivity
import com.jaldavex.user.SessionManager
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import session.RegisterCode
import com.jaldavex.user.domain.user.User
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.JaldavexApplication
import runner.Screen
import screens.freshFrames
import screens.logIn
import screens.serveFrontApi
import session.UserSession

/**
 * My bets through the application's component (pages on the betting API, live scoreboards routed by the
 * offering platform's flag): logged out, the page asks to log in and its button opens the login; logged in, the
 * live bets page loads from the betting API; the cashout explanation shows its example bet.
 */
@RunWith(RobolectricTestRunner::class)
class EvtaVioActivityTest {

    private fun open() = Robolectric.buildActivity(EvtaVioActivity::class.java,
        EvtaVioActivity.createIntent(RuntimeEnvironment.getApplication(), BetStatus.Ongoing, null)).setup().get()

    @Test
    fun loggedOutTheButtonOpensTheLogin() {
        freshFrames()
        open()
        val screen = Screen().apply { settle() }
        assertTrue(screen.describe().contains("\"Log in to see your bets.\""))

        screen.perform("click:Log in")

        assertEquals(LoginActivity::class.java.name, screen.started?.component?.className)
    }

    @Test
    fun loggedInTheLiveBetsPageLoadsFromTheBettingApi() {
        freshFrames()
        val requests = serveFrontApi("bettingRetrofitProvider") { 200 to """{"bets":[]}""" }
        val component = (RuntimeEnvironment.getApplication() as JaldavexApplication).appComponent
        val sessions = component.javaClass.getDeclaredField("sessionManagerProvider").apply { isAccessible = true }.get(component)
        ((sessions as Provider<*>).get() as SessionManager).setSession(UserSession(User(1, ProtectedPropertyJson("player"),
            ProtectedPropertyJson("p@x.test"), null, "EUR", false, RegisterCode.OK)))
        open()
        val shown = Screen().apply { settle() }.describe()

        assertTrue(requests.toString(), requests.any { it.startsWith("GET /v2/me/bets/ongoing") })
        assertTrue(shown, shown.contains("\"None of the matches you have bet on is currently in progress.\""))
    }

    /** A multiple whose cashout the betting API offers shows its Cash out button. */
    @Test
    fun aMultipleWithACashoutOfferShowsItsCashoutButton() {
        freshFrames()
        val offer = """{"bet_id":"PRB-777002","status":"Valid","amount":7.2,"cancels_bonus":false}"""
        fun selection(id: Int, match: String) = """{"id":$id,"odds":2.0,"result":"NotSet","selection_label":"Home","market_label":"1X2",
            "market_id":"7$id","match_label":"$match","match_id":$id,"match_status":"prematch","sport_label":"Football","sport_id":"1",
            "competition_label":"Ekstraklasa","competition_id":501,"is_boosted_odd":false,"match_date_utc":"2030-05-10T18:00:00Z"}"""
        val multiple = """{"bets":[{"id":990002,"bet_reference":"PRB-777002","version":1,"bet_type":"multiple","placed_date_utc":"2026-12-18T10:00:00Z",
            "result":"NotSet","odds":4.0,"stake":10.0,"winnings":40.0,"is_freebet":false,"cashout_eligibility":true,"cashout_offer":$offer,
            "bet_selections":[${selection(1001, "Lech - Legia")},${selection(1002, "Rakow - Pogon")}],"is_editable":false}]}"""
        serveFrontApi("bettingRetrofitProvider") { request ->
            when {
                request.url.encodedPath.endsWith("/v2/me/bets/ongoing") -> 200 to multiple
                request.url.encodedPath.endsWith("/v2/me/bets/cashout") -> 200 to """{"cashouts":[$offer]}"""
                else -> 200 to """{"bets":[]}"""
            }
        }
        logIn()
        open()
        val shown = Screen().apply { settle() }.describe()

        assertTrue(shown, shown.contains("tag=EvtaVioMultipleCard") && shown.contains("tag=EvtaVioCashoutButton"))
    }

    @Test
    fun cashoutInfoShowsTheExampleBet() {
        freshFrames()
        val activity = open()
        val screen = Screen().apply { settle() }
        CashoutInfoDialogFragment.newInstance().show(activity.supportFragmentManager, "CashoutInfoDialogFragment")
        screen.settle()
        val shown = screen.describe()

        listOf("EXAMPLE BET", "10\u00a0zł", "18,50\u00a0zł", "1,85", "Example qualification description").forEach { assertTrue(shown, shown.contains("\"$it\"")) }
    }
}
