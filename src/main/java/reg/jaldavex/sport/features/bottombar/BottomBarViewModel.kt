/*
 * Builds and updates the bottom tab bar's view state: each tab's selection flag, badge, animation
 * flags, vertical translation fraction and visibility. Selection arrives from the tab handler's
 * relay. All bets, casino and missions badges come from a live count source, a badge use case and
 * three summed mission counters. Mission refresh events, poker availability and the notification
 * becoming visible switch on animation flags, and tab clicks pass a navigation effect through a
 * per-tab handler. The live count source is captured in init, wired and started at the end of
 * onCreated and stopped in onDestroyed.
 */
package reg.jaldavex.sport.features.bottombar

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameCategory
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationViewModel
import com.jaldavex.mission.manager.ClaimableMissionManager
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionProgressManager
import com.jaldavex.mission.manager.MissionBadgeManager
import com.jaldavex.offer.allbets.data.datasources.AllBetsDataSource
import com.jaldavex.offer.allbets.data.providers.LiveCountSourceProvider
import com.jaldavex.sdk.extension.toBadgeText
import com.jaldavex.sdk.extension.updateIf
import com.jaldavex.sdk.navigation.EventLock
import com.jaldavex.sdk.navigation.pauseWhenLocked
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import reg.jaldavex.sport.features.tabhandler.TabHandlerViewModel
import app.popin.state.PopinStateHolder
import moregame.regulation.MoreGameSectionMapper
import missions.MissionsTracker
import badge.MissionsBadgeUseCase

/**
 * The two assisted parameters are supplied through Factory.create and the rest by injection; the
 * initial state holds whatever tabs bottomBarTabProvider.getTabs() returns.
 */
class BottomBarViewModel @AssistedInject constructor(
    appContext: Context,
    private val missionAnalyticsManager: MissionsTracker,
    private val xSellRegulationBehavior: MoreGameSectionMapper,
    private val missionManager: MissionCoreManager,
    private val newMissionManager: MissionBadgeManager,
    private val missionProgressManager: MissionProgressManager,
    private val claimableMissionManager: ClaimableMissionManager,
    private val freeTicketsManager: PopinStateHolder,
    private val getBadgeUseCase: MissionsBadgeUseCase,
    bottomBarTabProvider: BottomBarTabFactory,
    liveCountDataSourceProvider: LiveCountSourceProvider,
    private val eventLock: EventLock,
    @Assisted private val tabHandlerViewModel: TabHandlerViewModel,
    @Assisted private val zenvazaNotificationViewModel: ZenvazaNotificationViewModel,
) : ActivityBaseViewModel<BottomBarViewState, BottomBarNavigationEvent>(
    appContext,
    BottomBarViewState(
        tabs = bottomBarTabProvider.getTabs(),
    ),
) {

    /**
     * Replaced on every emission of the provider and null until the first one; while null, the
     * safe calls in onCreated skip the all bets wiring and start, and onDestroyed skips stop.
     */
    private var liveCountDataSource: AllBetsDataSource? = null
    /**
     * Last tab received from tabRelay, null before the first one; the missions and poker filters
     * read it, so while it is null neither of them blocks.
     */
    private var selectedTab: BottomBarTab? = null

    // Each tab runs its default click action unless another handler is registered
    private val tabClickBehavior = mutableMapOf<BottomBarTab, (() -> Unit) -> Unit>(
        BottomBarTab.SPORTS to { defaultOnClick -> defaultOnClick() },
        BottomBarTab.ALL_BETS to { defaultOnClick -> defaultOnClick() },
        BottomBarTab.POPULAR_BETS to { defaultOnClick -> defaultOnClick() },
        BottomBarTab.MISSIONS to { defaultOnClick -> defaultOnClick() },
        BottomBarTab.CASINO to { defaultOnClick -> defaultOnClick() },
        BottomBarTab.POKER to { defaultOnClick -> defaultOnClick() },
        BottomBarTab.LIVE_BETTING to { defaultOnClick -> defaultOnClick() }
    )

    /**
     * Registered with addDisposable rather than the pause lists used in onCreated.
     */
    init {
        liveCountDataSourceProvider.observeLiveCountSource()
            .subscribe { liveCountDataSource = it }
            .addDisposable()
    }

    /**
     * Stops the selection, notification and additional animations of one tab only (the tab bar
     * calls it when an animation completes); the other tabs and badges are left unchanged.
     */
    fun clearTabIndicators(selectedTab: BottomBarTab) {
        // For example, if MISSIONS has both the notification and additional flags set, this call
        // clears all three flags on MISSIONS, and SPORTS keeps its own.
        updateViewState { state ->
            state.copy(
                tabs = state.tabs.updateIf(
                    { it.copy(displaySelectionAnimation = false, displayNotificationAnimation = false, displayAdditionalAnimation = false) },
                    { it.tab == selectedTab },
                )
            )
        }
    }

    /**
     * The selection animation is set only on the new tab when there was a previous selection that
     * differs from it. The first selection and reselecting the same tab never set it. The new tab
     * also loses its notification animation.
     */
    private fun onSelectedTabChanged(tab: BottomBarTab) {
        // Example: with SPORTS selected and MISSIONS arriving, MISSIONS gets isSelected and the
        // selection animation, and SPORTS loses isSelected; if selectedTab were still null, no tab
        // would animate.
        updateViewState { state ->
            state.copy(tabs = state.tabs.map {
                it.copy(
                    isSelected = it.tab == tab,
                    displaySelectionAnimation = it.tab == tab && selectedTab != null && selectedTab != tab,
                    displayNotificationAnimation = it.displayNotificationAnimation && it.tab != tab
                )
            })
        }
        // The comparison above has to see the previous selection, so this assignment comes after
        // it.
        selectedTab = tab
    }

    /**
     * Each tab in the set gets the same handler, and a later call for a tab replaces the earlier
     * one; the handler receives the default action and decides whether to run it; an empty set
     * changes nothing.
     */
    fun setTabClickHandler(tabs: Set<BottomBarTab>, onClick: (() -> Unit) -> Unit) {
        tabs.forEach {
            tabClickBehavior[it] = onClick
        }
    }

    /**
     * Stored as given, without any range check.
     */
    fun setTabsFraction(fraction: Float) {
        updateViewState {
            it.copy(fractionTranslationY = fraction)
        }
    }

    fun setTabBarVisible(show: Boolean) {
        updateViewState {
            it.copy(isDisplayed = show)
        }
    }

    /**
     * Stops the source before the base teardown runs; if no source was received, nothing is
     * stopped.
     */
    override fun onDestroyed() {
        liveCountDataSource?.stop()
        super.onDestroyed()
    }

    override fun onCreated() {
        super.onCreated()

        // Each emission goes through onSelectedTabChanged, which also updates selectedTab for the
        // filters below.
        tabHandlerViewModel.tabRelay
            .subscribe(::onSelectedTabChanged)
            .addPauseDisposable()

        // An error of the live count source clears the all bets badge
        liveCountDataSource?.observeBetsUpdates()
            ?.subscribe {
                // Whatever value arrives, ALL_BETS falls back to NoneState until observeBets sends
                // a new count.
                updateViewState { state ->
                    state.copy(
                        tabs = state.tabs.updateIf(
                            { tabState -> tabState.copy(notificationViewState = NotificationViewState.NoneState) },
                            { tabState -> tabState.tab == BottomBarTab.ALL_BETS },
                        )
                    )
                }
            }
            ?.addPauseDisposable()

        liveCountDataSource?.observeBets()
            ?.subscribe { response ->
                updateViewState { state ->
                    state.copy(
                        tabs = state.tabs.updateIf(
                            {
                                it.copy(
                                    notificationViewState = if (response > 0) {
                                        // A count of 7 shows "7" as plain toString text; 0 or a
                                        // negative count clears the badge.
                                        NotificationViewState.Badge(response.toString())
                                    } else {
                                        NotificationViewState.NoneState
                                    }
                                )
                            },
                            { it.tab == BottomBarTab.ALL_BETS },
                        )
                    )
                }
            }
            ?.addPauseDisposable()

        // The casino badge is wired only when the regulation maps the extra section to CASINO. It
        // also forces the Casino specs on that tab.
        if (xSellRegulationBehavior.toMoreGameFeature() == MoreGameCategory.CASINO) {
            // The coroutine registers the Rx subscription as a pause disposable, and the launched
            // job is added to the pause jobs.
            viewModelScope.launch {
                getBadgeUseCase()
                    .subscribe { notificationCount ->
                        updateViewState { state ->
                            state.copy(
                                tabs = state.tabs.updateIf(
                                    { tabMenuItem ->
                                        tabMenuItem.copy(
                                            specs = BottomTabSpecs.Casino,
                                            notificationViewState = if (notificationCount > 0) {
                                                // A count of 3 shows "3"; a count of 0 leaves no
                                                // badge but keeps the Casino specs.
                                                NotificationViewState.Badge(notificationCount.toString())
                                            } else {
                                                NotificationViewState.NoneState
                                            }
                                        )
                                    },
                                    { tabMenuItem -> tabMenuItem.tab == BottomBarTab.CASINO },
                                )
                            )
                        }
                    }.addPauseDisposable()
            }.addPauseJob()
        }

        // combineLatest emits only once each of the three streams has emitted, then on any change;
        // for example, 2 new, 1 progressed and 0 claimable give 3.
        val missionsCountStream = Observable.combineLatest(
            newMissionManager.countStream,
            missionProgressManager.countStream,
            claimableMissionManager.distinctCount
        ) { unseenNewMissions: Int, unseenProgressedMissions: Int, claimableMissions: Int ->
            unseenNewMissions + unseenProgressedMissions + claimableMissions
        }
        // Unlike the other badges, this one formats its count with toBadgeText.
        missionsCountStream
            .subscribe { count ->
                updateViewState { state ->
                    state.copy(
                        tabs = state.tabs.updateIf(
                            {
                                it.copy(
                                    notificationViewState = if (count > 0) {
                                        NotificationViewState.Badge(count.toBadgeText())
                                    } else {
                                        NotificationViewState.NoneState
                                    }
                                )
                            },
                            { it.tab == BottomBarTab.MISSIONS },
                        )
                    )
                }
            }
            .addPauseDisposable()

        // Refresh events pass only while MISSIONS is not the selected tab; each one that passes is
        // tracked as a tooltip display before the missions notification animation is set.
        missionManager.refreshStream
            .filter { selectedTab != BottomBarTab.MISSIONS }
            .pauseWhenLocked(eventLock)
            .doOnNext {
                missionAnalyticsManager.trackTooltipDisplayed()
            }
            .subscribe { markMissionsBadgeSeen() }
            .addPauseDisposable()

        // Only true values set the poker animation, and only while POKER is not selected; false
        // leaves the state unchanged.
        freeTicketsManager.state
            .filter { selectedTab != BottomBarTab.POKER }
            .subscribe { isAvailable ->
                if (isAvailable) {
                    markPokerBadgeSeen()
                }
            }
            .addPauseDisposable()

        // Started only after its streams are subscribed above.
        liveCountDataSource?.start()
        // Only transitions to visible trigger: the sequence false, true, true, false, true resets
        // the missions badge twice.
        viewModelScope.launch {
            zenvazaNotificationViewModel.viewStateFlow
                .map { it.isVisible }
                .distinctUntilChanged()
                .filter { it }
                .collect { resetMissionsBadge() }
        }.addPauseJob()
    }

    fun onTabClicked(tab: BottomBarTab) {
        // The when below has no else and lists seven tabs, and the map has the same seven keys and
        // only replaces them, so the lookup does not come back null for those tabs.
        tabClickBehavior[tab]!!.invoke {
            // This block is the default action; it builds and sends the event only if the
            // registered handler invokes it.
            val event = when (tab) {
                BottomBarTab.SPORTS -> BottomBarNavigationEvent.NavigateToSports.INSTANCE
                BottomBarTab.ALL_BETS -> BottomBarNavigationEvent.NavigateToAllBets.INSTANCE
                BottomBarTab.POPULAR_BETS -> BottomBarNavigationEvent.NavigateToPopularBets.INSTANCE
                BottomBarTab.MISSIONS -> BottomBarNavigationEvent.NavigateToMissions.INSTANCE
                BottomBarTab.CASINO -> BottomBarNavigationEvent.NavigateToCasino.INSTANCE
                BottomBarTab.POKER -> BottomBarNavigationEvent.NavigateToPoker.INSTANCE
                // LIVE_BETTING sends NavigateToOblaVia.
                BottomBarTab.LIVE_BETTING -> BottomBarNavigationEvent.NavigateToOblaVia.INSTANCE
            }
            // The event goes out as a one-time effect instead of a state change.
            sendEffect(event)
        }
    }

    /**
     * Like the two methods below, this only touches the tab while it still has its own specs.
     */
    private fun resetMissionsBadge() {
        updateViewState { state ->
            state.copy(
                tabs = state.tabs.updateIf(
                    { tabState -> tabState.copy(displayAdditionalAnimation = true) },
                    { tabState -> tabState.tab == BottomBarTab.MISSIONS && tabState.specs == BottomTabSpecs.Missions },
                )
            )
        }
    }

    /**
     * The flag stays set until clearTabIndicators or onSelectedTabChanged clears it for MISSIONS.
     */
    private fun markMissionsBadgeSeen() {
        updateViewState { state ->
            state.copy(
                tabs = state.tabs.updateIf(
                    { tabState -> tabState.copy(displayNotificationAnimation = true) },
                    { tabState -> tabState.tab == BottomBarTab.MISSIONS && tabState.specs == BottomTabSpecs.Missions },
                )
            )
        }
    }

    /**
     * Skipped when the POKER tab carries specs other than Poker.
     */
    private fun markPokerBadgeSeen() {
        updateViewState { state ->
            state.copy(
                tabs = state.tabs.updateIf(
                    { tabState -> tabState.copy(displayNotificationAnimation = true) },
                    { tabState -> tabState.tab == BottomBarTab.POKER && tabState.specs == BottomTabSpecs.Poker },
                )
            )
        }
    }

    /**
     * Supplies the two assisted dependencies at creation time; everything else is injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            tabHandlerViewModel: TabHandlerViewModel,
            zenvazaNotificationViewModel: ZenvazaNotificationViewModel,
        ): BottomBarViewModel
    }

}
