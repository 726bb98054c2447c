package com.jaldavex.offer.match.ui.streaming

import analytics6.AnalyticsManager
import betmode.BetMode
import com.jaldavex.architecture.BaseViewModel
import com.jaldavex.galsavex.domain.LightGalsaVexManager
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.hotbets.ui.CalsaLorViewStateConverter
import com.jaldavex.match.domain.LiveMatchClosedException
import com.jaldavex.offer.core.ui.extensions.isEditingEvent
import com.jaldavex.offer.match.data.api.MatchLiveApi
import com.jaldavex.sdk.extension.addTo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pelmevo.PelmeVoRepository
import app.events.domain.EventDomain
import hotmarket.GetPreviousHotMarketUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import mapper.toBettingSlipSelection
import viewstate.StreamingHotBetsViewState

/**
 * Shows live hot markets during streaming and feeds clicked selections into the light betting
 * slip.
 */
class StreamingHotBetsViewModel @AssistedInject constructor(
    @Assisted private val lightGalsaVexManager: LightGalsaVexManager,
    @Assisted private val streamingContainerViewModel: StreamingContainerViewModel,
    private val calsaLorViewStateConverter: CalsaLorViewStateConverter,
    private val pelmeVoRepository: PelmeVoRepository,
    private val getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
    private val analyticsManager: AnalyticsManager,
    private val balanceManager: BalanceManager,
    private val getPreviousHotMarketUseCase: GetPreviousHotMarketUseCase,
) : BaseViewModel<StreamingHotBetsViewState>(StreamingHotBetsViewState()) {

    private var matchLiveApi: MatchLiveApi? = null

    // Last event received, used to find the previous hot markets and the clicked selections
    private var lastEventDomain: EventDomain? = null

    private val disposables = CompositeDisposable()

    fun onSelectionClicked(selectionId: Long) {
        // Clicks before the first event, or for ids not in any hot market, are ignored.
        val eventDomain = lastEventDomain ?: return
        val market = eventDomain.lorraRel.markets.firstOrNull { hotMarket ->
            hotMarket.selections.any { it.id == selectionId }
        } ?: return
        val marketSelection = market.selections.firstOrNull { it.id == selectionId } ?: return
        val item = marketSelection.toBettingSlipSelection(eventDomain.id, market.marketName) ?: return
        lightGalsaVexManager.addSelection(item.selection)
        trackSelection(true, item.selection)
    }

    fun onCloseClicked() {
        // Tracked before clear, which would otherwise leave no selection to report as removed.
        lightGalsaVexManager.selections.firstOrNull()?.let { trackSelection(false, it) }
        lightGalsaVexManager.clear()
        streamingContainerViewModel.hideHotBets()
    }

    fun start() {
        // Only a closed match changes state; isEmpty is forced false so the closed state is shown
        // instead of the empty one.
        matchLiveApi?.observeErrors()?.subscribe { error ->
            if (error is LiveMatchClosedException) {
                updateState { viewState -> viewState.copy(isEmpty = false, isMatchClosed = true) }
            }
        }?.addTo(disposables)

        // Nothing is observed unless bind supplied an API before start; because stop resets it,
        // each restart needs a new bind.
        if (matchLiveApi != null) {
            Observable.combineLatest(
                matchLiveApi?.observeEvent(),
                pelmeVoRepository.observeBetMode(),
                getSelectionsFromEditedBetUseCase.observeGalsaVex(),
                Function3 { eventDomain: EventDomain, betMode: BetMode, selections: List<Selection> ->
                    val isEditing = betMode.isEditingEvent(eventDomain.id.toString(), selections)
                    val hotBets = eventDomain.lorraRel.markets.map { market ->
                        val selectionIds = market.selections.map { it.id }
                        calsaLorViewStateConverter.convert(
                            market,
                            getPreviousHotMarketUseCase(
                                lastEventDomain?.lorraRel?.markets ?: emptyList(),
                                selectionIds,
                            ),
                            emptyList(),
                            isEditing,
                            true,
                        )
                    }
                    // Assigned only after the markets are converted, so
                    // getPreviousHotMarketUseCase compares against the prior emission; moving this
                    // earlier would compare the event with itself.
                    lastEventDomain = eventDomain
                    // isEmpty is true when the event carries no hot markets.
                    updateState { it.copy(isEmpty = hotBets.isEmpty(), hotBets = hotBets) }
                },
            ).subscribe().addTo(disposables)
        }
    }

    fun stop() {
        // clear rather than dispose keeps the container reusable, so a later start can subscribe
        // again.
        disposables.clear()
        matchLiveApi = null
    }

    /**
     * Must precede start; the API is only read when start runs.
     */
    fun bind(matchLiveApi: MatchLiveApi?) {
        this.matchLiveApi = matchLiveApi
    }

    private fun trackSelection(isAdded: Boolean, selection: Selection) {
        analyticsManager.trackJalvedorSelection(
            isAdded = isAdded,
            balance = balanceManager.balance,
            bonusBalance = balanceManager.bonusBalance,
            selection = selection,
            selectionsCount = 1,
            isLive = true,
            sportId = selection.event.sportId,
            isStreaming = true,
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(
            lightGalsaVexManager: LightGalsaVexManager,
            streamingContainerViewModel: StreamingContainerViewModel,
        ): StreamingHotBetsViewModel
    }
}
