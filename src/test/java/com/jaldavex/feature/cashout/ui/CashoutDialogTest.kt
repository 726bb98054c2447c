package com.jaldavex.feature.cashout.ui

import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.ui.MyBetsActivity
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.feature.cashout.domain.CashoutOfferDetails
import com.jaldavex.galsavex.domain.recap.BetRecapInformationUi
import com.jaldavex.galsavex.domain.recap.BetRecapUi
import java.math.BigDecimal
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runner.Screen
import screens.freshFrames
import screens.idleUntil
import screens.logIn
import screens.serveFrontApi
import screens.serveStartedServices

/**
 * The cashout dialog over my bets, as a bet card's cashout opens it: with the confirmation setting on, it asks first;
 * without, the cashout is placed and its success closed.
 */
@RunWith(RobolectricTestRunner::class)
class CashoutDialogTest {
    private val screen = Screen()

    /** My bets of a logged-in user (the cashout confirmation setting [confirm]), its cashout offered on bet 42; the requests sent. */
    private fun offerCashout(confirm: Boolean): Pair<CashoutViewModel, () -> List<String>> {
        freshFrames()
        val answer = { request: Request ->
            when {
                request.url.encodedPath.endsWith("/settings") -> 200 to """{"minimum_odds_limit":1.1,"combined_bet_maximum_odds":1000,
                    "maximum_number_of_selections":30,"is_freebet_enabled":false,"freebet_mode":"",
                    "boost_template":{"min_odds":1.2,"percentages":[],"freebet_reward_cap":0,"type":"NONE"},"cashout_confirmation":$confirm}"""
                request.url.encodedPath.endsWith("/wallets") -> 200 to "[]"
                request.url.encodedPath.endsWith("/v1/me/cashout") -> 200 to """{"result":2,"detailedResult":null,"maximalAmount":null}"""
                else -> 200 to """{"bets":[]}"""
            }
        }
        // The front API (settings, wallets) and the betting API (cashout, my bets).
        val front = serveFrontApi(answer = answer)
        val betting = serveFrontApi("bettingRetrofitProvider", answer)
        serveStartedServices()
        logIn()
        val activity = Robolectric.buildActivity(MyBetsActivity::class.java,
            MyBetsActivity.createIntent(RuntimeEnvironment.getApplication(), BetStatus.Ongoing, null)).setup().get()
        screen.settle()
        // As the activity hands on the page's DisplayCashout effect.
        val cashout = activity.viewModelStore.run { keys().map { get(it) } }.filterIsInstance<CashoutViewModel>().single()
        cashout.loadCashoutOffer(
            CashoutOffer.Valid("42", BigDecimal("10.00"), false),
            BetRecapUi(BetRecapInformationUi.MultipleBet(betCount = 1, statusSelections = emptyList(), betIds = listOf("42")),
                BigDecimal("10.00"), BigDecimal("10.00"), BigDecimal.ONE, BigDecimal.TEN),
            CashoutOfferDetails.Single("Football", false, BigDecimal("5.00"), BigDecimal("2.00"))
        )
        return cashout to { front + betting }
    }

    @Test
    fun aCashoutOfferAsksForConfirmation() {
        val (cashout) = offerCashout(confirm = true)
        idleUntil { cashout.getViewState() is CashoutViewState.CashoutBrandViewState }
        screen.settle()
        val shown = screen.describe()

        listOf("CASH OUT", "Don't ask me again", "Confirm").forEach { assertTrue(shown, shown.contains("\"$it\"")) }
    }

    @Test
    fun closingAPlacedCashoutsSuccessFetchesMyBetsAgain() {
        val (cashout, requests) = offerCashout(confirm = false)
        idleUntil { cashout.getViewState() is CashoutViewState.Success }
        screen.settle()
        // The success sheet (composed all along, hidden until a success) with the amount cashed out.
        val amount = Regex("\"[^\"]+\" tag=CashoutSuccessAmount")
        assertTrue(screen.describe(), screen.describe().contains("\"Your Cash Out is confirmed!\"") && amount in screen.describe())
        fun fetched() = requests().count { it == "GET /v2/me/bets/ongoing" }
        val before = fetched()

        screen.perform("click:Close")
        idleUntil { fetched() > before }
        assertTrue(requests().toString(), fetched() > before)
        assertTrue(screen.describe(), amount !in screen.describe())
    }
}
