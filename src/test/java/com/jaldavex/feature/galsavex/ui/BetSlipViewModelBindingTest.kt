package com.jaldavex.feature.galsavex.ui

import android.os.Looper
import app.betting.Event
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.Selection2
import app.betting.SelectionStatus
import app.betting.SportType
import app.jalvedor.state.BetSlipTabItem
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.application.JaldavexApplication
import repository.BettingSlipRepository
import screens.bound
import screens.idleUntil
import screens.serveFrontApi

/** The main screen's slip as the component builds it: the multiple tab shows from two selections on, with one the slip stays on singles. */
@RunWith(RobolectricTestRunner::class)
class BetSlipViewModelBindingTest {

    private fun selection(id: String, event: String) =
        Selection2(id, MoneyFactory.of(2.0), Event(event, false, SportType.FOOTBALL, 1L), status = SelectionStatus.VALID)

    @Test
    fun theMultipleTabShowsFromTwoSelections() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as JaldavexApplication).appComponent
        val slip = component.javaClass.getDeclaredMethod("betSlipViewModelFactory").run { isAccessible = true; invoke(component) }
            .let { (it as BetSlipViewModel.ViewAction).get() }
        @Suppress("UNCHECKED_CAST")
        val repository = component.javaClass.getDeclaredField("bettingSlipRepositoryProvider")
            .run { isAccessible = true; get(component) as Provider<BettingSlipRepository> }.get()

        repository.updateBetSlip(BetSlip(selections = listOf(selection("1", "10"))))
        slip.sendAction(BetSlipAction.TabClick(BetSlipTabItem.MULTIPLE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BetSlipSelection.SingleSelection.INSTANCE, slip.getViewState().contentViewState)

        repository.updateBetSlip(BetSlip(selections = listOf(selection("1", "10"), selection("2", "20"))))
        slip.sendAction(BetSlipAction.TabClick(BetSlipTabItem.MULTIPLE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BetSlipSelection.MultipleSelection.INSTANCE, slip.getViewState().contentViewState)
        assertEquals(2, slip.getViewState().tabViewState.tabs.size)
    }

    /** Expanding the slip (the offering's new platform off) refreshes it at once with its suggestions asked for, not at the poll's next tick 5 s on. */
    @Test
    fun expandingTheSlipRefreshesItAtOnce() {
        val refreshes = CopyOnWriteArrayList<String>()
        serveFrontApi { request -> if (request.url.encodedPath.endsWith("/pub/v4/selections")) refreshes += "${request.url.query}"; 404 to "" }
        bound<FeatureFlipManager>("featureFlipManagerProvider").suggestedBetInJalvedorFrontEnabled.setValue(true)
        val repository = bound<BettingSlipRepository>("bettingSlipRepositoryProvider")
        repository.updateBetSlip(BetSlip(selections = listOf(selection("1", "10"))))
        idleUntil { refreshes.isNotEmpty() }

        val expanded = System.nanoTime()
        repository.setExpanded(true)
        idleUntil { refreshes.any { "isGalsaVexOpen=true" in it } }
        assertTrue("$refreshes", refreshes.any { "isGalsaVexOpen=true" in it } && System.nanoTime() - expanded < 3_000_000_000L)
    }
}
