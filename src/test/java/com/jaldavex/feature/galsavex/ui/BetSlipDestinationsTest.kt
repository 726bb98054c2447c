package com.jaldavex.feature.galsavex.ui

import app.betting.Event
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.Selection2
import app.betting.SelectionStatus
import app.betting.SportType
import android.view.View
import android.view.ViewGroup
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.ui.compose.MyBetsAction
import com.jaldavex.evtavio.ui.MyBetsActivity
import com.jaldavex.evtavio.ui.MyBetsViewModel
import com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardView
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.BettingSlipRepository
import betmode.BetMode
import pelmevo.EditBetRepository
import visibility.Visibility
import runner.Screen
import runner.bodyText
import screens.bound
import screens.freshFrames
import screens.idleUntil
import screens.logIn
import screens.serveFrontApi
import screens.serveStartedServices

/**
 * The slip's sheet (here under my bets) follows the slip: three selections give the single, multiple and system
 * tabs, the multiple page first; each tab opens its page; a stake field brings up the bet keyboard. A placed bet's
 * edit action (my bets) puts the slip in edit mode: the sheet opens the edit page, whose bet button sends the edit.
 */
@RunWith(RobolectricTestRunner::class)
class BetSlipDestinationsTest {

    @Test
    fun threeSelectionsGiveTheTabsAndEachOpensItsPage() {
        freshFrames()
        bound<FeatureFlipManager>("featureFlipManagerProvider").systemBetsEnabled.setValue(true)
        val activity = Robolectric.buildActivity(MyBetsActivity::class.java,
            MyBetsActivity.createIntent(RuntimeEnvironment.getApplication(), BetStatus.Ongoing, null)).setup().get()
        val screen = Screen().apply { settle() }
        bound<BettingSlipRepository>("bettingSlipRepositoryProvider").updateBetSlip(BetSlip(selections = (1..3).map {
            Selection2("$it", MoneyFactory.of(2.0), Event("1$it", false, SportType.FOOTBALL, 1L), status = SelectionStatus.VALID)
        }))
        screen.settle()
        val shown = screen.describe()
        assertTrue(shown, listOf("Single tab label", "Multiple tab label", "System tab label", "tag=GalsaVexMultipleList").all { it in shown })

        for ((tab, page) in listOf("System" to "GalsaVexFooterSystemTemplate", "Single" to "GalsaVexSingleList", "Multiple" to "GalsaVexMultipleList")) {
            screen.perform("click:$tab tab label", follow = false)
            val opened = screen.describe()
            assertTrue(opened, "tag=$page" in opened)
        }

        // A stake field's focus brings up the bet keyboard (as the multiple page's AttachCustomKeyboard hands it on).
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())
        val slip = activity.viewModelStore.run { keys().map { get(it) } }.filterIsInstance<BetSlipViewModel>().single()
        slip.sendAction(BetSlipAction.AttachKeyboard(views(activity.window.decorView).filterIsInstance<StakeFieldView>().first(), "multiple_live_bet"))
        screen.settle()
        assertTrue(views(activity.window.decorView).any { it is KeyboardView })
    }

    @Test
    fun editingAPlacedBetOpensTheEditPageAndSendsTheEdit() {
        freshFrames()
        var edit = ""
        val requests = serveFrontApi { request ->
            when {
                request.url.encodedPath.endsWith("/v2/me/bets/42") -> 200 to """{"id":42,"bet_reference":"B42","version":1,"bet_type":"simple",
                    "placed_date_utc":"2026-12-01T10:00:00Z","closed_date_utc":null,"result":"NotSet","odds":2.5,"stake":5.0,"is_freebet":false,
                    "is_editable":true,"dalmerix":null,"bet_selections":[{"id":1,"odds":2.5,"result":"NotSet","selection_label":"Lions",
                    "market_label":"Match result","match_label":"Lions - Bears","match_id":10,"match_status":"NotStarted","sport_label":"Football",
                    "sport_id":"100","sport_code":"football","competition_label":"League","is_boosted_odd":false,"match_date_utc":"2026-12-20T20:00:00Z"}]}"""
                request.url.encodedPath.endsWith("/v5/bets") && request.method == "PATCH" -> (200 to """{"id":"42","betType":"simple",
                    "betError":null,"odds":3.75,"stake":5.0,"winnings":12.5,"isFreebet":false,"status":3,"placementDelay":null,
                    "betSelections":[{"id":"1","selectionLabel":"Lions","sportId":"100","isLive":false,"odds":2.5,"matchId":"10"}]}""").also { edit = request.bodyText() }
                else -> 200 to """{"bets":[]}"""
            }
        }
        serveStartedServices()
        logIn()
        val activity = Robolectric.buildActivity(MyBetsActivity::class.java,
            MyBetsActivity.createIntent(RuntimeEnvironment.getApplication(), BetStatus.Ongoing, null)).setup().get()
        val screen = Screen().apply { settle() }
        // As a bet card's edit button sends it.
        activity.viewModelStore.run { keys().map { get(it) } }.filterIsInstance<MyBetsViewModel>().single().onAction(MyBetsAction.EditBet("42"))
        idleUntil { bound<EditBetRepository>("editBetRepositoryProvider").getBetMode() == BetMode.EDIT_BET }
        screen.settle(follow = false)
        val shown = screen.describe()

        assertTrue(requests.toString(), requests.any { it.endsWith("/v2/me/bets/42") })
        // The edit page's headline over the bet's selection and stake; the first edit explains itself.
        val page = listOf(activity.getString(BetSlipStrings.editBetTitleSingle), "Lions - Bears", "5,00", "Edit your bet")
        assertTrue(shown, page.all { "\"$it\"" in shown })

        // A selection added to the slip (the edit's button is enabled once there is something to add), placing the edited
        // bet sends the edit of bet 42; once placed, the slip leaves edit mode and shows the recap: the bet's old odds struck
        // through beside the edited bet's.
        val slipRepository = bound<BettingSlipRepository>("bettingSlipRepositoryProvider")
        slipRepository.updateBetSlip(slipRepository.getBetSlip().let { it.copy(selections = it.selections +
            Selection2("2", MoneyFactory.of(1.5), Event("20", false, SportType.FOOTBALL, 1L), status = SelectionStatus.VALID)) })
        screen.settle(follow = false)
        screen.perform("click:Place bet", follow = false)
        val slip = activity.viewModelStore.run { keys().map { get(it) } }.filterIsInstance<BetSlipViewModel>().single()
        idleUntil { slip.getViewState().betRecapViewState != null }
        assertTrue(edit, edit.contains("\"betId\":\"42\""))
        assertEquals(BetMode.BET, bound<EditBetRepository>("editBetRepositoryProvider").getBetMode())
        val recap = slip.getViewState().betRecapViewState
        assertEquals(listOf("2,50", "3,75"), listOf(recap?.oldOdds, recap?.odds).map { (it as? Visibility.Visible)?.value })
    }
}
