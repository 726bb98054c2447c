package com.jaldavex.feature.galsavex.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import app.betting.Event
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.Selection2
import app.betting.SelectionStatus
import app.betting.SportType
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.ui.MyBetsActivity
import com.jaldavex.feature.galsavex.ui.multiple.MultipleAction
import com.jaldavex.feature.galsavex.ui.multiple.MultipleBetSlipPresenter
import com.jaldavex.feature.galsavex.ui.single.BetSlipSingleAction
import com.jaldavex.feature.galsavex.ui.system.BetSlipSystemAction
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import java.math.BigDecimal
import com.jaldavex.feature.brisavan.ui.ShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.navigation.MainActivity
import repository.BettingSlipRepository
import runner.Screen
import runner.bodyText
import screens.bound
import screens.freshFrames
import screens.idleUntil
import screens.logIn
import screens.serveFrontApi
import screens.serveStartedServices

/**
 * The slip's bets as the component joins them: a logged-in user's staked single, multiple over two events or system over three, is
 * posted to the betting API, then its recap shows.
 */
@RunWith(RobolectricTestRunner::class)
class BetPlacementTest {
    private var placed = ""
    private var placement = """[{"stakeId":1,"reference":"R1","betIds":["77"],"status":3,"betPlacedCount":1,"amount":5.0,
        "betSelections":[{"selectionIdentifier":{"id":1,"isLive":false,"marketId":null,"matchId":10},"odds":2.0,"isLive":false,"iafm":false}]}]"""
    /** The answer to a single whose odds went from 2,00 to 2,50. */
    private val reOffered = """[{"stakeId":null,"reference":null,"betIds":[],"status":5,"betError":{"code":60,"userMessage":"The odds have changed"},
            "betPlacedCount":0,"amount":5.0,"betSelections":[{"selectionIdentifier":{"id":1,"isLive":false,"marketId":null,"matchId":11},
            "odds":2.5,"isLive":false,"iafm":false,"dorroTiaErrorCode":3}]}]"""
    /** The bet settings answered, when set (freebet bets on). */
    private var settings = ""
    private val component get() = (RuntimeEnvironment.getApplication() as JaldavexApplication).appComponent
    private fun made(name: String) = component.javaClass.getDeclaredMethod(name).run { isAccessible = true; invoke(component) }

    /** A logged-in user with a balance, the betting API answering a placement; the slip ([slip]) holds [events] selections. */
    private fun slipWith(events: Int, slip: () -> BetSlipViewModel = { (made("betSlipViewModelFactory") as BetSlipViewModel.ViewAction).get() }): BetSlipViewModel {
        serveFrontApi { request ->
            when {
                settings.isNotEmpty() && request.url.encodedPath.endsWith("/v1/settings") -> 200 to settings
                request.url.encodedPath.endsWith("/v4/me/wallets") -> 200 to """[{"name":"available","currency":"EUR","balance":100.0}]"""
                request.url.encodedPath.endsWith("/v5/bets") && request.method == "POST" -> {
                    placed = request.bodyText()
                    200 to placement
                }
                else -> 404 to ""
            }
        }
        serveStartedServices()
        logIn()
        component.appLifecycleObserver.onStart(ProcessLifecycleOwner.get())
        val balance = bound<BalanceManager>("balanceManagerProvider")
        idleUntil { balance.availableBalance > 0 }

        val betSlip = slip()
        bound<BettingSlipRepository>("bettingSlipRepositoryProvider").updateBetSlip(BetSlip(selections = (1..events).map {
            Selection2("$it", MoneyFactory.of(2.0), Event("1$it", false, SportType.FOOTBALL, 1L), status = SelectionStatus.VALID)
        }))
        shadowOf(Looper.getMainLooper()).idle()
        return betSlip
    }

    /** The slip's single page places a stake of 5 on its selection (until its recap, or a re-offer, shows). */
    private fun placeSingle(slip: BetSlipViewModel) {
        val single = (made("betSlipSinglePresenterFactory") as SingleJalveDorPresenter.Factory).create(slip)
        shadowOf(Looper.getMainLooper()).idle()
        single.onAction(BetSlipSingleAction.StakeChange("1", BigDecimal("5")))
        shadowOf(Looper.getMainLooper()).idle()
        single.onAction(BetSlipSingleAction.Bet)
        idleUntil { slip.getViewState().run { betRecapViewState != null || reOfferViewState != null } }
    }

    @Test
    fun aStakedSelectionIsPlacedAndItsRecapShown() {
        val slip = slipWith(1)
        placeSingle(slip)

        assertTrue(placed, placed.contains("\"amount\":5.0"))
        assertNotNull(slip.getViewState().betRecapViewState)
    }

    /** On a screen holding the slip's sheet (my bets): the placed bet's recap shows; closing it takes the placed selection off the slip. */
    @Test
    fun aPlacedBetsRecapShowsOnTheSlipAndClosingItEmptiesTheSlip() {
        freshFrames()
        val screen = Screen()
        val slip = slipWith(1) {
            screen.start(MyBetsActivity.createIntent(RuntimeEnvironment.getApplication(), BetStatus.Ongoing, null))
            (screen.activity as ComponentActivity).viewModelStore.run { keys().map { get(it) } }.filterIsInstance<BetSlipViewModel>().single()
        }
        placeSingle(slip)
        screen.settle()
        val recap = listOf("Single or multiple title", "Share", "Keep my selections (bet recap button)")
        assertTrue(screen.describe(), recap.all { "\"$it\"" in screen.describe() })

        screen.perform("back")
        assertTrue(bound<BettingSlipRepository>("bettingSlipRepositoryProvider").getSelectionsList().isEmpty())
        assertTrue(screen.describe(), recap.none { "\"$it\"" in screen.describe() })
    }

    /** On the slip (my bets), a tap on the footer's freebet label switches the single to freebet: it is placed as one. */
    @Test
    fun aSingleSwitchedToFreebetByItsLabelIsPlacedAsAFreebet() {
        settings = """{"minimum_odds_limit":1.1,"combined_bet_maximum_odds":1000,"maximum_number_of_selections":20,"is_freebet_enabled":true,
            "freebet_mode":"Freebet","boost_template":{"min_odds":1.2,"percentages":[],"freebet_reward_cap":0,"type":"NONE"},"cashout_confirmation":true}"""
        freshFrames()
        val screen = Screen()
        val slip = slipWith(1) {
            idleUntil { bound<ZalriTixRepository>("zalriTixRepositoryProvider").getSettings().isFreebetEnabled }
            screen.start(MyBetsActivity.createIntent(RuntimeEnvironment.getApplication(), BetStatus.Ongoing, null))
            (screen.activity as ComponentActivity).viewModelStore.run { keys().map { get(it) } }.filterIsInstance<BetSlipViewModel>().single()
        }
        screen.settle()
        screen.perform("click:FREEBETS TITLE")
        placeSingle(slip)

        assertTrue(placed, placed.contains("\"isFreebet\":true"))
    }

    /** On the main screen, the recap's Share opens the placed bet's share page. */
    @Test
    fun theRecapsShareOpensThePlacedBetsSharePage() {
        freshFrames()
        val screen = Screen()
        val slip = slipWith(1) {
            screen.start(MainActivity::class.java.name, emptyMap())
            screen.perform("click:Continue without accepting")
            (screen.activity as ComponentActivity).viewModelStore.run { keys().map { get(it) } }.filterIsInstance<BetSlipViewModel>().single()
        }
        placeSingle(slip)
        screen.settle()
        screen.perform("click:Share", follow = false)

        assertEquals(ShareActivity::class.java.name, screen.started?.component?.className)
        assertEquals(listOf("77"), screen.started?.extras?.get("BetId"))
    }

    /** A single answered with new odds shows the re-offer: the new odds and the winnings at the old and new odds. */
    @Test
    fun aSingleAnsweredWithNewOddsShowsTheReOffer() {
        placement = reOffered
        val slip = slipWith(1)
        placeSingle(slip)

        val reOffer = slip.getViewState().reOfferViewState
        assertEquals(listOf("2,00", "2,50"), listOf(reOffer?.oldOdds, reOffer?.newOdds))
        assertTrue("$reOffer", reOffer!!.oldPotentialWinnings.startsWith("10") && reOffer.potentialWinnings.startsWith("12,5"))
    }

    /** The accepted re-offer is placed again: its recap's winnings are those of the new odds (5 at 2,50). */
    @Test
    fun anAcceptedReOffersRecapHasTheWinningsOfTheNewOdds() {
        val accepted = placement.replace("\"odds\":2.0", "\"odds\":2.5")
        placement = reOffered
        val slip = slipWith(1)
        placeSingle(slip)
        placement = accepted
        slip.sendAction(BetSlipAction.ReOfferAccepted)
        idleUntil { slip.getViewState().betRecapViewState != null }
        val winnings = slip.getViewState().betRecapViewState!!.potentialWinningsValue
        assertTrue(winnings, winnings.startsWith("12,5"))
    }

    @Test
    fun aStakedMultipleIsPlacedAsOneBetAndItsRecapShown() {
        val slip = slipWith(2)
        val multiple = (made("betSlipMultiplePresenterFactory") as MultipleBetSlipPresenter.Factory).create(slip)
        shadowOf(Looper.getMainLooper()).idle()
        multiple.handleAction(MultipleAction.StakeChange(BigDecimal("5")))
        shadowOf(Looper.getMainLooper()).idle()
        // The multiple page's bet button (its footer hands the press on as DetachCustomKeyboard).
        multiple.handleAction(MultipleAction.DetachCustomKeyboard)
        idleUntil { slip.getViewState().betRecapViewState != null }

        assertTrue(placed, placed.contains("\"amount\":5.0") && placed.split("\"selectionIdentifier\"").size == 3)
        assertNotNull(slip.getViewState().betRecapViewState)
    }

    @Test
    fun aStakedSystemIsPlacedWithItsTemplate() {
        val slip = slipWith(3)
        val system = (made("betSlipSystemPresenterFactory") as SystemBetPresenter.SystemBetPresenterFactory).create(slip)
        shadowOf(Looper.getMainLooper()).idle()
        system.handleAction(BetSlipSystemAction.StakeChange(BigDecimal("5")))
        shadowOf(Looper.getMainLooper()).idle()
        // The system page's bet button (its footer hands the press on as Dismiss); three selections give the 2-of-3 template.
        system.handleAction(BetSlipSystemAction.Dismiss)
        idleUntil { slip.getViewState().betRecapViewState != null }

        assertTrue(placed, placed.contains("\"systemBetInfo\":{\"systemCode\":\"System2\"") && placed.split("\"selectionIdentifier\"").size == 4)
        assertNotNull(slip.getViewState().betRecapViewState)
    }
}
