/*
 * Backs the multi-chance scorer bottom sheet, where the user picks a fixed number of players and
 * gets the odds selection covering them. Market id, market name and the player count are read once
 * from saved state. When the view starts, the subject given to setPendingSubject is subscribed,
 * and each data emission is cached and rebuilt into view state by the converter. Player taps
 * change the selected ids on that cached data. Confirming publishes a request on selectionEvents.
 * In every rebuild, the bottom sheet's visibility is kept as the caller last set it.
 */
package com.jaldavex.match.ui.market.multichancescorer

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.match.ui.analytics.MatchPageAnalytics
import com.jakewharton.rxrelay2.PublishRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import app.markets.OddsSelection
import viewmodel.AssistedViewModelFactory

internal class MultiChanceScorerViewModel @AssistedInject constructor(
    private val appContext: Context,
    private val matchAnalyticsManager: MatchPageAnalytics,
    private val multiChanceScorerConverter: MultiChanceScorerConverter,
    @Assisted savedStateHandle: SavedStateHandle
) : FragmentBaseViewModel<MultiChanceScorerViewState, MultiChanceScorerEvent>(appContext, MultiChanceScorerViewState()) {

    /**
     * All three arguments are required; the non-null assertions throw if the saved state was not
     * filled with the keys that createArguments uses.
     */
    private val marketId = savedStateHandle.get<Long>(ARGS_MARKET_ID)!!
    private val marketName = savedStateHandle.get<String>(ARGS_MARKET_NAME)!!
    private val countPlayersToSelect = savedStateHandle.get<Int>(ARGS_COUNT_PLAYERS_TO_SELECT)!!

    /**
     * A PublishRelay only delivers requests accepted after a subscriber attaches. It is exposed as
     * a plain Observable, so outside code can only listen.
     */
    private val selectionRelay: PublishRelay<MultiChanceScorerSelectionRequest> = PublishRelay.create()
    val selectionEvents: Observable<MultiChanceScorerSelectionRequest> = selectionRelay

    private var pendingSubject: Observable<MultiChanceScorerData>? = null
    /**
     * With no subject set, this yields an empty stream, so onStarted builds no view state.
     */
    private val pendingAdapterData get() = pendingSubject ?: Observable.empty()

    /**
     * Ids are kept as strings so they can be matched against each odds entry's ids with
     * containsAll.
     */
    private val selectedPlayerIds = mutableListOf<String>()

    private var currentMarkets: MultiChanceScorerData? = null
    private var selectedCombination: OddsSelection? = null

    override fun onStarted() {
        matchAnalyticsManager.trackMultiChanceSheetDisplay()

        pendingAdapterData.subscribe {
            currentMarkets = it

            // The combination is only re-resolved when one was already chosen, so fresh data
            // replaces its odds. The first call throws if no odds entry contains every selected
            // id.
            if (selectedCombination != null) {
                selectedCombination = it.odds.first { odds ->
                    odds.ids.containsAll(selectedPlayerIds)
                }.selection
            }

            val newViewState =
                multiChanceScorerConverter.createViewState(marketName, countPlayersToSelect, it, selectedPlayerIds, selectedCombination)
            // Keep the current bottom sheet visibility
            updateViewState { state -> newViewState.copy(displayBottomSheet = state.displayBottomSheet) }
        }.addStopDisposable()
    }

    fun onCloseClicked() {
        sendEffect(MultiChanceScorerEvent.Dismiss)
    }

    fun showLoading() {
        updateViewState { it.copy(displayBottomSheet = true) }
    }

    /**
     * Taps are ignored until the first data arrives. For example, with countPlayersToSelect 2,
     * tapping 7 and then 9 gives ["7","9"] and resolves the odds covering both. Tapping 9 again
     * leaves ["7"] and clears the combination.
     */
    fun onPlayerSelected(playerId: Long, marketId: Long, coinLocation: androidx.compose.ui.unit.IntOffset) {
        val stringPlayerId = playerId.toString()
        val markets = currentMarkets ?: return
        if (selectedPlayerIds.contains(stringPlayerId)) {
            selectedPlayerIds.remove(stringPlayerId)
            selectedCombination = null
        } else {
            selectedPlayerIds.add(stringPlayerId)

            if (countPlayersToSelect == selectedPlayerIds.size) {
                selectedCombination = markets.odds.first { odds ->
                    odds.ids.containsAll(selectedPlayerIds)
                }.selection
            }
        }

        val newViewState =
            multiChanceScorerConverter.createViewState(marketName, countPlayersToSelect, markets, selectedPlayerIds, selectedCombination)
        updateViewState { state -> newViewState.copy(displayBottomSheet = state.displayBottomSheet) }
    }

    /**
     * This does nothing until a full combination is resolved. The request carries the market id
     * from the sheet's arguments.
     */
    fun confirmSelection() {
        selectedCombination?.apply {
            selectionRelay.accept(
                MultiChanceScorerSelectionRequest(
                    marketGroupId = this@MultiChanceScorerViewModel.marketId,
                    selectionId = id
                )
            )

            updateViewState { it.copy(displayBottomSheet = false) }
        }
    }

    /**
     * This must be called before onStarted, because the subject is only read when that
     * subscription is made.
     */
    fun setPendingSubject(subject: Observable<MultiChanceScorerData>) {
        pendingSubject = subject
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<MultiChanceScorerViewModel>

    companion object {
        internal const val ARGS_MARKET_ID = "arg_multi_chance_scorer_market_id"
        internal const val ARGS_MARKET_NAME = "arg_multi_chance_scorer_market_name"
        internal const val ARGS_COUNT_PLAYERS_TO_SELECT = "arg_multi_chance_scorer_count_players_to_select"

        /**
         * The keys match the ones the constructor reads back from saved state, and each value's
         * type must match the get call for that key.
         */
        fun createArguments(
            marketId: Long,
            marketName: String,
            countPlayersToSelect: Int
        ) = mapOf(
            ARGS_MARKET_ID to marketId,
            ARGS_MARKET_NAME to marketName,
            ARGS_COUNT_PLAYERS_TO_SELECT to countPlayersToSelect
        )
    }
}
