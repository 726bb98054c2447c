package com.jaldavex.feature.galsavex.ui

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import app.betting.Event
import app.betting.GalsaVex
import app.betting.MoneyFactory
import app.betting.Selection2
import app.betting.SelectionStatus
import app.betting.SportType
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleAction
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.user.balance.BalanceManager
import java.math.BigDecimal
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.application.JaldavexApplication
import repository.BettingSlipRepository
import runner.bodyText
import screens.bound
import screens.idleUntil
import screens.logIn
import screens.serveFrontApi
import screens.serveStartedServices

/** The slip's single bet as the component joins it: a logged-in user's staked selection is posted to the betting API, then its recap shows. */
@RunWith(RobolectricTestRunner::class)
class SingleBetPlacementTest {

    @Test
    fun aStakedSelectionIsPlacedAndItsRecapShown() {
        var placed = ""
        serveFrontApi { request ->
            when {
                request.url.encodedPath.endsWith("/v4/me/wallets") -> 200 to """[{"name":"available","currency":"EUR","balance":100.0}]"""
                request.url.encodedPath.endsWith("/v5/bets") && request.method == "POST" -> {
                    placed = request.bodyText()
                    200 to """[{"stakeId":1,"reference":"R1","betIds":["77"],"status":3,"betPlacedCount":1,"amount":5.0,
                        "betSelections":[{"selectionIdentifier":{"id":1,"isLive":false,"marketId":null,"matchId":10},"odds":2.0,"isLive":false,"iafm":false}]}]"""
                }
                else -> 404 to ""
            }
        }
        serveStartedServices()
        val app = RuntimeEnvironment.getApplication() as JaldavexApplication
        val component = app.appComponent
        fun made(name: String) = component.javaClass.getDeclaredMethod(name).run { isAccessible = true; invoke(component) }
        logIn()
        component.appLifecycleObserver.onStart(ProcessLifecycleOwner.get())
        val balance = bound<BalanceManager>("balanceManagerProvider")
        idleUntil { balance.availableBalance > 0 }

        val slip = (made("galsaVexViewModelFactory") as GalsaVexViewModel.ViewAction).get()
        val single = (made("galsaVexSinglePresenterFactory") as SingleJalveDorPresenter.Factory).create(slip)
        bound<BettingSlipRepository>("bettingSlipRepositoryProvider").updateGalsaVex(GalsaVex(selections = listOf(
            Selection2("1", MoneyFactory.of(2.0), Event("10", false, SportType.FOOTBALL, 1L), status = SelectionStatus.VALID)
        )))
        shadowOf(Looper.getMainLooper()).idle()
        single.onAction(GalsaVexSingleAction.StakeChange("1", BigDecimal("5")))
        shadowOf(Looper.getMainLooper()).idle()
        single.onAction(GalsaVexSingleAction.Bet)
        idleUntil { slip.getViewState().betRecapViewState != null }

        assertTrue(placed, placed.contains("\"amount\":5.0"))
        assertNotNull(slip.getViewState().betRecapViewState)
    }
}
