/*
 * Drives the hot-bets panel shown beside a live stream by holding its view state and exposing
 * click and lifecycle handlers. After bind supplies a match source, start combines odds updates,
 * the bet mode and the edited bet slip into hot-bet rows, and separately marks the match as
 * closed. The latest odds event is cached so later clicks and the next update can look up markets
 * from it. stop drops every subscription and the source, so bind must be called again before the
 * next start.
 */
package com.jaldavex.offer.match.ui.streaming

import app.jalvedor.analytics.JalvedorAnalytics
import betmode.BetMode
import com.jaldavex.architecture.BaseStateHolder
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.hotbets.ui.HotBetViewStateMapper
import com.jaldavex.match.domain.LiveMatchClosedException
import com.jaldavex.offer.core.ui.extensions.hasSelectionForMatch
import com.jaldavex.offer.match.data.api.MatchDataSource
import com.jaldavex.sdk.extension.addTo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pelmevo.EditBetRepository
import app.events.domain.EventDomain
import app.betting.Selection2
import app.lorrarel.HotMarketFilter
import com.jaldavex.user.balance.BalanceManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import mapper.toBettingSlipSelection
import viewstate.StreamingHotBetsViewState

class StreamingHotBetsViewModel @AssistedInject constructor(
    @Assisted private val lightBetSlipManager: BetSlipManager,
    @Assisted private val streamingContainerViewModel: StreamingContainerViewModel,
    private val hotBetViewStateConverter: HotBetViewStateMapper,
    private val editBetRepository: EditBetRepository,
    private val getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
    private val analyticsManager: JalvedorAnalytics,
    private val balanceManager: BalanceManager,
    private val getPreviousHotMarketUseCase: HotMarketFilter,
) : BaseStateHolder<StreamingHotBetsViewState>(StreamingHotBetsViewState()) {

    /**
     * Set only through bind and read by start; while null, start subscribes to nothing.
     */
    private var matchLiveApi: MatchDataSource? = null

    // Last event received, used to find the previous hot markets and the clicked selections
    private var lastEventDomain: EventDomain? = null

    /**
     * Holds both stream subscriptions; clear disposes them but leaves the container usable for a
     * later start.
     */
    private val disposables = CompositeDisposable()

    fun onSelectionClicked(selectionId: Long) {
        // Clicks arriving before the first odds emission are ignored.
        val eventDomain = lastEventDomain ?: return
        // Picks the first hot market whose selections include the clicked odds id, e.g. id 42
        // inside the second market selects that market.
        val market = eventDomain.marketsDomain.lorraRel.firstOrNull { hotMarket ->
            hotMarket.marketSelections.any { it.oddsId == selectionId }
        } ?: return
        val marketSelection = market.marketSelections.firstOrNull { it.oddsId == selectionId } ?: return
        // If the market selection cannot be converted into a bet-slip item, the click changes
        // nothing.
        val item = marketSelection.toBettingSlipSelection(eventDomain.eventId, market.marketTitle) ?: return
        lightBetSlipManager.removeSelection(item.selection)
        trackSelection(true, item.selection)
    }

    fun onCloseClicked() {
        // Only the first current selection is reported to analytics, and this happens before the
        // list is cleared.
        lightBetSlipManager.getCurrentSelections().firstOrNull()?.let { trackSelection(false, it) }
        lightBetSlipManager.clearSelections()
        streamingContainerViewModel.hideStreamAndBet()
    }

    fun start() {
        (matchLiveApi?.observeMatch() as Observable<*>?)?.subscribe { error ->
            if (error is LiveMatchClosedException) {
                // Each emitted item that is a LiveMatchClosedException switches the panel to its
                // closed state and marks it as not empty.
                updateState { viewState -> viewState.copy(isEmpty = false, isMatchClosed = true) }
            }
        }?.addTo(disposables)

        // The combined stream emits only after each of the three sources has emitted at least
        // once.
        if (matchLiveApi != null) {
            Observable.combineLatest(
                matchLiveApi?.observeOdds() as Observable<EventDomain>,
                editBetRepository.observeBetMode(),
                getSelectionsFromEditedBetUseCase.observeBetSlip(),
                Function3 { eventDomain: EventDomain, betMode: BetMode, selections: List<Selection2> ->
                    val isEditing = betMode.hasSelectionForMatch(eventDomain.eventId.toString(), selections)
                    // Every hot market from the latest event becomes one row.
                    val hotBets = eventDomain.marketsDomain.lorraRel.map { market ->
                        val selectionIds = market.marketSelections.map { it.oddsId.toString() }
                        // Each row is built from the current market and the previous market with
                        // the same odds ids, plus the editing flag.
                        hotBetViewStateConverter.toHotBetViewState(
                            market,
                            getPreviousHotMarketUseCase.findMatchingHotMarket(
                                lastEventDomain?.marketsDomain?.lorraRel ?: emptyList(),
                                selectionIds,
                            ),
                            emptyList(),
                            isEditing,
                            true,
                        )
                    }
                    // Assigned only after the rows are mapped, so the lookup above still compares
                    // against the previous emission rather than this one.
                    lastEventDomain = eventDomain
                    // A panel with no hot markets is flagged as empty.
                    updateState { it.copy(isEmpty = hotBets.isEmpty(), hotBets = hotBets) }
                },
            ).subscribe({ }, { }).addTo(disposables)
        }
    }

    fun stop() {
        disposables.clear()
        // Clearing the source makes a later start a no-op until bind is called again.
        matchLiveApi = null
    }

    fun bind(matchLiveApi: MatchDataSource?) {
        this.matchLiveApi = matchLiveApi
    }

    /**
     * Always reports one selection made while watching a stream, together with the current
     * available and bonus balances.
     */
    private fun trackSelection(isAdded: Boolean, selection: Selection) {
        analyticsManager.trackSelectionChanged(
            isSelected = isAdded,
            userBalance = balanceManager.availableBalance,
            freebetBalance = balanceManager.bonusBalance,
            selection = selection,
            selectionsCount = 1,
            isWatchingStreaming = true,
        )
    }

    /**
     * Builds the view model from the per-screen bet slip manager and container; the other
     * dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            lightBetSlipManager: BetSlipManager,
            streamingContainerViewModel: StreamingContainerViewModel,
        ): StreamingHotBetsViewModel
    }
}
