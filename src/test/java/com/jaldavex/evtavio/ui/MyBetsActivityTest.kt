/*
 * Each test first calls freshFrames, then sets up canned API answers and a session, and only then
 * opens MyBetsActivity on the Ongoing status. Screen.describe renders the view tree as text:
 * quoted strings for texts and tag=... for test tags, and the assertions search that text. The
 * server answers and the login must be in place before open(), because the page's requests are
 * made once it is built. Screen.perform clicks an element by its label, and Screen.started then
 * holds the intent of the activity that was launched.
 */
package com.jaldavex.evtavio.ui

import com.jaldavex.androidsportmodule.features.deposit.DepositActivity
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.ui.cashout.explain.CashoutInfoDialogFragment
import com.jaldavex.login.ui.LoginActivity
import com.jaldavex.user.SessionManager
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import session.RegisterCode
import com.jaldavex.user.domain.user.User
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.JaldavexApplication
import runner.Screen
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import screens.bound
import screens.frames
import screens.freshFrames
import screens.logIn
import screens.serveFrontApi
import screens.serveStartedServices
import session.UserSession

/**
 * My bets through the application's component (pages on the betting API, live scoreboards routed by the
 * offering platform's flag): logged out, the page asks to log in and its button opens the login; logged in, the
 * live bets page loads from the betting API; the cashout explanation shows its example bet.
 */
@RunWith(RobolectricTestRunner::class)
class MyBetsActivityTest {

    /**
     * setup() takes the activity through create, start and resume. The third intent argument is
     * null.
     */
    private fun open() = Robolectric.buildActivity(MyBetsActivity::class.java,
        MyBetsActivity.createIntent(RuntimeEnvironment.getApplication(), BetStatus.Ongoing, null)).setup().get()

    @Test
    fun loggedOutTheButtonOpensTheLogin() {
        freshFrames()
        open()
        // settle() lets pending work run before the screen is read.
        val screen = Screen().apply { settle() }
        assertTrue(screen.describe().contains("\"Log in to see your bets.\""))

        screen.perform("click:Log in")

        assertEquals(LoginActivity::class.java.name, screen.started?.component?.className)
    }

    @Test
    fun loggedInTheLiveBetsPageLoadsFromTheBettingApi() {
        freshFrames()
        // The betting retrofit answers every request with an empty bets list. The returned list
        // holds the received requests as method and path, for example "GET
        // /v2/me/bets/ongoing...".
        val requests = serveFrontApi("bettingRetrofitProvider") { 200 to """{"bets":[]}""" }
        val component = (RuntimeEnvironment.getApplication() as JaldavexApplication).appComponent
        // Instead of the logIn helper, this reads the generated component's private
        // sessionManagerProvider field by reflection and calls setSession on the manager it
        // provides. The lookup depends on that field name.
        val sessions = component.javaClass.getDeclaredField("sessionManagerProvider").apply { isAccessible = true }.get(component)
        ((sessions as Provider<*>).get() as SessionManager).setSession(UserSession(User(1, ProtectedPropertyJson("player"),
            ProtectedPropertyJson("p@x.test"), null, "EUR", false, RegisterCode.OK)))
        open()
        val shown = Screen().apply { settle() }.describe()

        // The request list is the failure message, so a failed check shows what was actually
        // requested.
        assertTrue(requests.toString(), requests.any { it.startsWith("GET /v2/me/bets/ongoing") })
        // An empty ongoing list is shown as this no-live-bet message.
        assertTrue(shown, shown.contains("\"None of the matches you have bet on is currently in progress.\""))
    }

    /** A multiple whose cashout the betting API offers shows its Cash out button (with the copy-bet flag on, its tutorial's stored flag is read). */
    @Test
    fun aMultipleWithACashoutOfferShowsItsCashoutButton() {
        freshFrames()
        // The offer's bet_id matches the bet's bet_reference, PRB-777002. The same offer is
        // returned inside the bet and by the cashout endpoint.
        val offer = """{"bet_id":"PRB-777002","status":"Valid","amount":7.2,"cancels_bonus":false}"""
        // Builds one leg's JSON. The id serves as the selection id and the match id, and it also
        // forms market_id: 1001 gives "71001".
        fun selection(id: Int, match: String) = """{"id":$id,"odds":2.0,"result":"NotSet","selection_label":"Home","market_label":"1X2",
            "market_id":"7$id","match_label":"$match","match_id":$id,"match_status":"prematch","sport_label":"Football","sport_id":"1",
            "competition_label":"Ekstraklasa","competition_id":501,"is_boosted_odd":false,"match_date_utc":"2030-05-10T18:00:00Z"}"""
        // Two legs at odds 2.0 give odds 4.0. A stake of 10.0 then gives winnings of 40.0.
        val multiple = """{"bets":[{"id":990002,"bet_reference":"PRB-777002","version":1,"bet_type":"multiple","placed_date_utc":"2026-12-18T10:00:00Z",
            "result":"NotSet","odds":4.0,"stake":10.0,"winnings":40.0,"is_freebet":false,"cashout_eligibility":true,"cashout_offer":$offer,
            "bet_selections":[${selection(1001, "Lech - Legia")},${selection(1002, "Rakow - Pogon")}],"is_editable":false}]}"""
        // Answers by path suffix: the ongoing bets, then the cashout offers, and an empty bets
        // list for anything else.
        serveFrontApi("bettingRetrofitProvider") { request ->
            when {
                request.url.encodedPath.endsWith("/v2/me/bets/ongoing") -> 200 to multiple
                request.url.encodedPath.endsWith("/v2/me/bets/cashout") -> 200 to """{"cashouts":[$offer]}"""
                else -> 200 to """{"bets":[]}"""
            }
        }
        logIn()
        // The copy-bet flag is set after login and before open(), so the page is built with it on.
        bound<FeatureFlipManager>("featureFlipManagerProvider").copyBetEnabled.setValue(true)
        open()
        val shown = Screen().apply { settle() }.describe()

        assertTrue(shown, shown.contains("tag=EvtaVioMultipleCard") && shown.contains("tag=EvtaVioCashoutButton"))
    }

    /** A lost multiple with a leg still to play offers to copy the bet (copy-bet flag on), as a single would. */
    @Test
    fun aLostMultipleWithALegStillToPlayShowsCopyBet() {
        freshFrames()
        fun selection(id: Int, result: String) = """{"id":$id,"odds":2.0,"result":"$result","selection_label":"Home","market_label":"1X2",
            "market_id":"7$id","match_label":"Lech - Legia","match_id":$id,"match_status":"prematch","sport_label":"Football","sport_id":"1",
            "competition_label":"Ekstraklasa","competition_id":501,"is_boosted_odd":false,"match_date_utc":"2030-05-10T18:00:00Z"}"""
        // The bet is lost, with one leg lost and one still NotSet. It has no cashout offer and
        // cashout_eligibility is false, so only the copy button can appear.
        val multiple = """{"bets":[{"id":990003,"bet_reference":"PRB-777003","version":1,"bet_type":"multiple","placed_date_utc":"2026-12-18T10:00:00Z",
            "result":"Lose","odds":4.0,"stake":10.0,"winnings":0.0,"is_freebet":false,"cashout_eligibility":false,
            "bet_selections":[${selection(1001, "Lose")},${selection(1002, "NotSet")}],"is_editable":false}]}"""
        serveFrontApi("bettingRetrofitProvider") { request ->
            if (request.url.encodedPath.endsWith("/v2/me/bets/ongoing")) 200 to multiple else 200 to """{"bets":[]}"""
        }
        logIn()
        bound<FeatureFlipManager>("featureFlipManagerProvider").copyBetEnabled.setValue(true)
        open()
        val shown = Screen().apply { settle() }.describe()

        // EvtaVioLorviLiaButton is the copy-bet button's tag.
        assertTrue(shown, shown.contains("tag=EvtaVioMultipleCard") && shown.contains("tag=EvtaVioLorviLiaButton"))
    }

    @Test
    fun cashoutInfoShowsTheExampleBet() {
        freshFrames()
        val activity = open()
        val screen = Screen().apply { settle() }
        // The dialog is shown straight on the activity's fragment manager, with no click, and
        // settle() then draws it.
        CashoutInfoDialogFragment.newInstance().show(activity.supportFragmentManager, "CashoutInfoDialogFragment")
        screen.settle()
        val shown = screen.describe()

        // Amounts use a comma decimal and a non-breaking space before zł. A stake of 10 at odds
        // 1,85 gives the 18,50 shown.
        listOf("EXAMPLE BET", "10\u00a0zł", "18,50\u00a0zł", "1,85", "Example qualification description").forEach { assertTrue(shown, shown.contains("\"$it\"")) }
    }

    @Test
    fun theHeadersMoneyBalanceLeadsToTheDepositAndItsFreebetBalanceToTheFreebetExplanation() {
        freshFrames()
        // The default retrofit serves the settings, with freebets enabled, and two PLN wallets:
        // available 123.45 and bonus 7.0.
        serveFrontApi { request ->
            when {
                request.url.encodedPath.endsWith("/settings") -> 200 to """{"minimum_odds_limit":1.1,"combined_bet_maximum_odds":1000,
                    "maximum_number_of_selections":30,"is_freebet_enabled":true,"freebet_mode":"",
                    "boost_template":{"min_odds":1.2,"percentages":[],"freebet_reward_cap":0,"type":"NONE"},"cashout_confirmation":true}"""
                request.url.encodedPath.endsWith("/wallets") -> 200 to
                    """[{"name":"available","currency":"PLN","balance":123.45},{"name":"bonus","currency":"PLN","balance":7.0}]"""
                else -> 200 to """{"bets":[]}"""
            }
        }
        serveStartedServices()
        logIn()
        val activity = open()
        val screen = Screen()
        screen.settle()
        // Waits until both header balances are drawn. The bonus shows as "7 zł" with no decimals,
        // while the available balance keeps ",45".
        frames { screen.describe().let { "\"7\u00a0zł\"" in it && "\"123,45\u00a0zł\"" in it } }

        // follow = false records the started intent without moving on to that activity, so
        // screen.started names the deposit screen.
        screen.perform("click:123,45\u00a0zł", follow = false)
        assertEquals(DepositActivity::class.java.name, screen.started?.component?.className)
        screen.perform("click:7\u00a0zł", follow = false)
        // The freebet balance opens a dialog fragment rather than an activity, so it is found by
        // its tag.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("FreebetInfoDialogFragment"))
    }
}
