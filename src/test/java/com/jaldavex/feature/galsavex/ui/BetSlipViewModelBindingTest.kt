/*
 * Builds the slip's view model, repository and banner from the application's component, outside
 * any activity, and drives them through repository updates and actions. Fake front API handlers
 * record each suggestions refresh's query, so the tests can tell from isGalsaVexOpen whether
 * suggestions were asked for. Main looper idling or idleUntil lets the asynchronous work land
 * before anything is checked. The last test instead composes the MultiPlus icon alone in a bare
 * activity and reads its laid-out position.
 */
package com.jaldavex.feature.galsavex.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.positionInRoot
import com.jaldavex.feature.alritor.ui.components.multiplus.FadoutAnimatedIconComponent
import app.betting.Event
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.Selection2
import app.betting.SelectionStatus
import app.betting.SportType
import app.jalvedor.state.BetSlipTabItem
import androidx.lifecycle.ProcessLifecycleOwner
import banner.BetBannerRepository
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.application.JaldavexApplication
import repository.BettingSlipRepository
import screens.bound
import screens.frames
import screens.freshFrames
import screens.idleUntil
import screens.serveFrontApi

/** The main screen's slip as the component builds it: the multiple tab shows from two selections on, with one the slip stays on singles. */
@RunWith(RobolectricTestRunner::class)
class BetSlipViewModelBindingTest {

    /**
     * Every selection is valid, with odds 2.0 on a football event; only the ids and event ids
     * vary, so slips differ only by their count.
     */
    private fun selection(id: String, event: String) =
        Selection2(id, MoneyFactory.of(2.0), Event(event, false, SportType.FOOTBALL, 1L), status = SelectionStatus.VALID)

    @Test
    fun theMultipleTabShowsFromTwoSelections() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as JaldavexApplication).appComponent
        // The view model factory and the repository provider are both private members of the
        // component, so they are reached by reflection.
        val slip = component.javaClass.getDeclaredMethod("betSlipViewModelFactory").run { isAccessible = true; invoke(component) }
            .let { (it as BetSlipViewModel.ViewAction).get() }
        @Suppress("UNCHECKED_CAST")
        val repository = component.javaClass.getDeclaredField("bettingSlipRepositoryProvider")
            .run { isAccessible = true; get(component) as Provider<BettingSlipRepository> }.get()

        repository.updateBetSlip(BetSlip(selections = listOf(selection("1", "10"))))
        // With one selection, a click on the multiple tab still leaves the content on singles, so
        // the tab click alone cannot switch it.
        slip.sendAction(BetSlipAction.TabClick(BetSlipTabItem.MULTIPLE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BetSlipSelection.SingleSelection.INSTANCE, slip.getViewState().contentViewState)

        repository.updateBetSlip(BetSlip(selections = listOf(selection("1", "10"), selection("2", "20"))))
        // The same click after a second selection does switch the content, and the slip then has
        // two tabs.
        slip.sendAction(BetSlipAction.TabClick(BetSlipTabItem.MULTIPLE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BetSlipSelection.MultipleSelection.INSTANCE, slip.getViewState().contentViewState)
        assertEquals(2, slip.getViewState().tabViewState.tabs.size)
    }

    /** Expanding the slip (the offering's new platform off) refreshes it at once with its suggestions asked for, not at the poll's next tick 5 s on. */
    @Test
    fun expandingTheSlipRefreshesItAtOnce() {
        val refreshes = CopyOnWriteArrayList<String>()
        // Every request gets a 404 with an empty body; only suggestion refreshes are recorded,
        // each as its query string.
        serveFrontApi { request -> if (request.url.encodedPath.endsWith("/pub/v4/selections")) refreshes += "${request.url.query}"; 404 to "" }
        bound<FeatureFlipManager>("featureFlipManagerProvider").suggestedBetInJalvedorFrontEnabled.setValue(true)
        val repository = bound<BettingSlipRepository>("bettingSlipRepositoryProvider")
        repository.updateBetSlip(BetSlip(selections = listOf(selection("1", "10"))))
        // Waits for a refresh from the collapsed slip, so polling has already started before the
        // expansion is timed.
        idleUntil { refreshes.isNotEmpty() }

        val expanded = System.nanoTime()
        repository.setExpanded(true)
        idleUntil { refreshes.any { "isGalsaVexOpen=true" in it } }
        // The 3 s bound sits under the 5 s poll period, so a refresh that only came with the
        // poll's tick fails it.
        assertTrue("$refreshes", refreshes.any { "isGalsaVexOpen=true" in it } && System.nanoTime() - expanded < 3_000_000_000L)
    }

    /** Suggestions the user hid are not asked for again at the expanded slip's next refresh. */
    @Test
    fun hiddenSuggestionsAreNotAskedForAgain() {
        val refreshes = CopyOnWriteArrayList<String>()
        serveFrontApi { request -> if (request.url.encodedPath.endsWith("/pub/v4/selections")) refreshes += "${request.url.query}"; 404 to "" }
        bound<FeatureFlipManager>("featureFlipManagerProvider").suggestedBetInJalvedorFrontEnabled.setValue(true)
        val repository = bound<BettingSlipRepository>("bettingSlipRepositoryProvider")
        repository.updateBetSlip(BetSlip(selections = listOf(selection("1", "10"))))
        repository.setExpanded(true)
        idleUntil { refreshes.any { "isGalsaVexOpen=true" in it } }

        repository.closeSuggestions()
        // Clearing after closing keeps only the refreshes made after the suggestions were hidden.
        refreshes.clear()
        repository.setExpanded(true)
        idleUntil { refreshes.isNotEmpty() }
        // The all check runs over at least one refresh, since the wait above needs one to arrive.
        assertTrue("$refreshes", refreshes.all { "isGalsaVexOpen=false" in it })
    }

    /** The slip's banner weighs each slip after its start, not only the first: the count it keeps follows a later selection. */
    @Test
    fun theBannerWeighsASelectionAddedAfterItsStart() {
        val component = (RuntimeEnvironment.getApplication() as JaldavexApplication).appComponent
        val banner = component.javaClass.getDeclaredMethod("alriTorViewModelFactory").run { isAccessible = true; invoke(component) }
            .let { (it as AlriTorViewModel.AlriTorViewModelFactory).create() }
        val repository = bound<BettingSlipRepository>("bettingSlipRepositoryProvider")
        // onStart is called by hand with the process lifecycle owner, so the banner has started
        // before the first slip update.
        banner.onStart(ProcessLifecycleOwner.get())
        repository.updateBetSlip(BetSlip(selections = listOf(selection("1", "10"))))
        // Keeps the two updates apart in time, so the second reaches the banner as a later slip
        // rather than alongside the first.
        Thread.sleep(600)
        repository.updateBetSlip(BetSlip(selections = listOf(selection("1", "10"), selection("2", "20"))))
        idleUntil { bound<BetBannerRepository>("alriTorRepositoryProvider").count == 2 }
        // Checked again after the wait, so the test fails on the count itself if idleUntil
        // returned before the count reached 2.
        assertEquals(2, bound<BetBannerRepository>("alriTorRepositoryProvider").count)
    }

    /** On a dense screen the banner's MultiPlus icon slides to the banner's width, given in pixels, not twice as far. */
    @Test
    @Config(qualifiers = "xhdpi")
    fun theMultiPlusIconSlidesToTheBannersWidth() {
        freshFrames()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // At xhdpi one dp is two pixels, so a width of 200 read as dp would send the icon to x =
        // 400 instead of 200.
        activity.setContent { FadoutAnimatedIconComponent(version = 1, witdh = 200) }
        // Walks the layout tree through each node's last child down to a node with none, taken as
        // the icon; the children getter is internal, so it is called by its mangled name.
        fun LayoutInfo.leaf(): LayoutInfo = (javaClass.getMethod("getChildren\$ui_release").invoke(this) as List<*>).lastOrNull()?.let { (it as LayoutInfo).leaf() } ?: this
        // The content view's first child is the ComposeView, whose first child holds the layout
        // root; lazy defers the lookup until composition has run.
        val owner by lazy { (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) }
        val iconX = { (owner.javaClass.getMethod("getRoot").invoke(owner) as LayoutInfo).leaf().coordinates.positionInRoot().x }
        // The condition never holds, so this only advances frames for as long as frames runs.
        frames { false }
        // Stops early once the icon passes 201 px, so an overshoot toward 400 is caught by the
        // check below rather than run past.
        frames { iconX() > 201f }
        assertEquals(200f, iconX(), 1f)
    }
}
