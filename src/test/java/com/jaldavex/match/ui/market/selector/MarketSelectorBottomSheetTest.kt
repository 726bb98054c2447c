/*
 * Shows the market selector sheet from a plain host fragment and checks that picking a market
 * reaches the match page's view model, and that the sheet then closes. A bare AppCompatActivity
 * hosts Page, tagged "MatchFragment". A MatchFragmentViewModel is created in Page's store through
 * the view model factory of an injected but never attached MatchFragment. The sheet is shown from
 * Page's child manager. After the tap, the view model's private relay is read. The test scheduler
 * is then advanced by the sheet's hide delay, and frames run until the sheet is gone.
 */
package com.jaldavex.match.ui.market.selector

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.injection.OfferComponentProvider
import com.jaldavex.offer.match.ui.MatchFragment
import com.jaldavex.offer.match.ui.MatchFragmentViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import runner.Screen
import screens.frames
import screens.freshFrames

/**
 * The market selector sheet over the match page (shown as on the page view model's DisplayMarketSelector):
 * one tab per market container, the chosen market goes to the page's view model and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MarketSelectorBottomSheetTest {

    /**
     * Installed as the instance is built, before the test runs, so every computation-scheduled
     * delay waits on this clock until the reset below.
     */
    private val time = TestScheduler().also { scheduler -> RxJavaPlugins.setComputationSchedulerHandler { scheduler } }

    /**
     * Restores the default computation scheduler, so later tests are not left on this clock.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.setComputationSchedulerHandler(null)

    /** The sheet's host: the match page, whose store keeps its view model (MatchFragment's own view needs the bet widget's view model, not bound yet). */
    class Page : Fragment()

    @Test
    fun theChosenMarketGoesToTheMatchPageAndTheSheetCloses() {
        freshFrames()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the page at once, so its view model store and child manager can be
        // used right away.
        val page = Page().also { activity.supportFragmentManager.beginTransaction().add(it, "MatchFragment").commitNow() }
        // This fragment is only injected, never added, to borrow its viewModelFactory.
        val match = MatchFragment().also { (RuntimeEnvironment.getApplication() as OfferComponentProvider).offerViewInjector.injectMatch(it) }
        // The factory hands the view model a saved state with eventId 42.
        val matchViewModel = ViewModelProvider(page, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = match.viewModelFactory.create(SavedStateHandle(mapOf("eventId" to 42L))) as T
        })[MatchFragmentViewModel::class.java]
        // Container group 5 with two tabs: Goals (markets 11 and 12) and Halves (market 21).
        val goals = MarketGroupSelectorContainer(5L, listOf(
            MarketSelectorContainer("Goals", listOf(MarketSelector(11L, "Over 2.5"), MarketSelector(12L, "Over 3.5"))),
            MarketSelectorContainer("Halves", listOf(MarketSelector(21L, "First half over 1.5")))))
        // Market 11 starts out as the chosen one.
        MarketSelectorBottomSheet.newInstance(goals, 11L).show(page.childFragmentManager, MarketSelectorBottomSheet.TAG)
        val screen = Screen()
        frames { "Over 3.5" in screen.describe() }
        val shown = screen.describe()
        assertTrue(shown, listOf("Goals", "Halves", "Over 2.5", "Over 3.5").all { "\"$it\"" in shown })

        screen.perform("click:Over 3.5")
        // The relay holds a map from group id to chosen market id; picking Over 3.5 puts 5 → 12.
        val selectors = MatchFragmentViewModel::class.java.getDeclaredField("marketSelectorsRelay").apply { isAccessible = true }
            .get(matchViewModel) as BehaviorRelay<*>
        assertEquals(12L, (selectors.value as Map<*, *>)[5L])

        // Moving the clock by exactly the hide delay fires the delayed dismissal.
        time.advanceTimeBy(MarketSelectorBottomSheetViewModel.HIDE_DELAY_MS, TimeUnit.MILLISECONDS)
        frames { page.childFragmentManager.findFragmentByTag(MarketSelectorBottomSheet.TAG) == null }
        assertNull(page.childFragmentManager.findFragmentByTag(MarketSelectorBottomSheet.TAG))
    }
}
