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
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.domain.user.User
import java.math.BigDecimal
import javax.inject.Provider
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
import screens.frames
import screens.serveAuthenticatedClient
import session.RegisterCode
import session.UserSession

/** The slip's single bet as the component joins it: a logged-in user's staked selection is posted to the betting API, then its recap shows. */
@RunWith(RobolectricTestRunner::class)
class SingleBetPlacementTest {

    @Test
    fun aStakedSelectionIsPlacedAndItsRecapShown() {
        var placed = ""
        serveAuthenticatedClient { request ->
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
        val app = RuntimeEnvironment.getApplication() as JaldavexApplication
        val component = app.appComponent
        @Suppress("UNCHECKED_CAST")
        fun <T> provided(name: String) = (component.javaClass.getDeclaredField(name).run { isAccessible = true; get(component) } as Provider<T>).get()
        fun made(name: String) = component.javaClass.getDeclaredMethod(name).run { isAccessible = true; invoke(component) }
        provided<SessionManager>("sessionManagerProvider").setSession(
            UserSession(User(1, ProtectedPropertyJson("player"), ProtectedPropertyJson("p@x.test"), null, "EUR", false, RegisterCode.OK))
        )
        component.appLifecycleObserver.onStart(ProcessLifecycleOwner.get())
        val balance = provided<BalanceManager>("balanceManagerProvider")
        frames { balance.availableBalance > 0 }

        val slip = (made("galsaVexViewModelFactory") as GalsaVexViewModel.ViewAction).get()
        val single = (made("galsaVexSinglePresenterFactory") as SingleJalveDorPresenter.Factory).create(slip)
        provided<BettingSlipRepository>("bettingSlipRepositoryProvider").updateGalsaVex(GalsaVex(selections = listOf(
            Selection2("1", MoneyFactory.of(2.0), Event("10", false, SportType.FOOTBALL, 1L), status = SelectionStatus.VALID)
        )))
        shadowOf(Looper.getMainLooper()).idle()
        single.onAction(GalsaVexSingleAction.StakeChange("1", BigDecimal("5")))
        shadowOf(Looper.getMainLooper()).idle()
        single.onAction(GalsaVexSingleAction.Bet)
        frames { slip.getViewState().betRecapViewState != null }

        assertTrue(placed, placed.contains("\"amount\":5.0"))
        assertNotNull(slip.getViewState().betRecapViewState)
    }
}
