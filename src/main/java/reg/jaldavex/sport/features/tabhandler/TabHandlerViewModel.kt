/*
 * Keeps a bottom-bar tab relay and a sub-universe store in step with a FragmentManager's back
 * stack. attachFragmentManager stores the manager, registers the back-stack listener and runs one
 * sync at once; after that, every back-stack change re-scans the entry names and pushes the chosen
 * tab to tabRelay and the chosen section to the store. detachFragmentManager unregisters the
 * listener and drops the manager, and a sync while detached does nothing. Consumers read the tab
 * from tabRelay rather than asking the view model.
 */
package reg.jaldavex.sport.features.tabhandler

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import reg.jaldavex.sport.features.bottombar.BottomBarTab
import analytics6.AnalyticsSection
import universe.SubUniverseStore
import viewmodel.BaseViewModelFactory

class TabHandlerViewModel(
    context: Context,
    subUniverseManager: SubUniverseStore
) : ActivityBaseViewModel<Unit, Unit>(
    context, Unit
) {

    /**
     * A BehaviorRelay replays its latest value to each new subscriber, so anyone subscribing
     * before the first sync sees POPULAR_BETS.
     */
    val tabRelay: Relay<BottomBarTab> = BehaviorRelay.createDefault(BottomBarTab.POPULAR_BETS)
    /**
     * The listener is kept in one field so that detach removes the same instance attach added; a
     * fresh lambda would not match and would stay registered.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { syncTabWithBackStack(subUniverseManager) }
    /**
     * Null while detached, which turns syncTabWithBackStack into a no-op.
     */
    private var fragmentManager: FragmentManager? = null

    interface TabHandlerContract : BaseViewModelFactory<TabHandlerViewModel>

    private fun syncTabWithBackStack(subUniverseManager: SubUniverseStore) {
        fragmentManager?.let { fragmentManager ->
            var currentTab: BottomBarTab? = null
            var currentSubUniverse: AnalyticsSection? = null

            // Walks from the top of the stack downward and stops at the first entry that names a
            // tab. The sub-universe comes from the topmost recognised entry. For the stack
            // [SportsFragment, JaldavexCasinoFragment, MatchFragment], the result is tab CASINO and
            // sub-universe SPORT.
            var i = fragmentManager.backStackEntryCount - 1
            while (i >= 0 && currentTab == null) {
                // Names are matched exactly, and an unknown or null name sets nothing, so the loop
                // simply moves on to the entry below.
                when (fragmentManager.getBackStackEntryAt(i).name) {
                    "SportMissionsFragment" -> {
                        currentTab = BottomBarTab.MISSIONS
                        if (currentSubUniverse == null) {
                            currentSubUniverse = AnalyticsSection.SPORT
                        }
                    }
                    "JaldavexCasinoFragment" -> {
                        currentTab = BottomBarTab.CASINO
                        if (currentSubUniverse == null) {
                            currentSubUniverse = AnalyticsSection.CASINO
                        }
                    }
                    "PokerCardsLobbyFragment" -> {
                        currentTab = BottomBarTab.POKER
                        if (currentSubUniverse == null) {
                            currentSubUniverse = AnalyticsSection.POKER
                        }
                    }
                    "SportsFragment" -> {
                        currentTab = BottomBarTab.SPORTS
                        if (currentSubUniverse == null) {
                            currentSubUniverse = AnalyticsSection.SPORT
                        }
                    }
                    "PopularBetsFragment" -> {
                        currentTab = BottomBarTab.POPULAR_BETS
                        if (currentSubUniverse == null) {
                            currentSubUniverse = AnalyticsSection.SPORT
                        }
                    }
                    "AllBetsFragment" -> {
                        currentTab = BottomBarTab.ALL_BETS
                        if (currentSubUniverse == null) {
                            currentSubUniverse = AnalyticsSection.SPORT
                        }
                    }
                    // A match screen only sets the sub-universe; the tab is searched further down the stack.
                    "MatchFragment" -> {
                        if (currentSubUniverse == null) {
                            currentSubUniverse = AnalyticsSection.SPORT
                        }
                    }
                }
                i--
            }
            // An empty stack, or one with no tab-naming entry, falls back to POPULAR_BETS; for the
            // stack [MatchFragment], the result is tab POPULAR_BETS and sub-universe SPORT.
            tabRelay.accept(currentTab ?: BottomBarTab.POPULAR_BETS)
            subUniverseManager.setSubUniverse(currentSubUniverse ?: AnalyticsSection.SPORT)
        }
    }

    fun attachFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
        // The listener only reports later changes, so the manual call below is what aligns the
        // relay with the stack already present at attach time.
        fragmentManager.addOnBackStackChangedListener(backStackListener)
        // Initial sync
        backStackListener.onBackStackChanged()
    }

    /**
     * After this call, the view model no longer holds the manager or receives its back-stack
     * events.
     */
    fun detachFragmentManager() {
        fragmentManager?.removeOnBackStackChangedListener(backStackListener)
        fragmentManager = null
    }

}
