/*
 * Holds the market selector sheet's state. It reads the container and the selected id from saved
 * state, builds the initial view state through the converter, and toggles the sheet's visibility.
 * On a selection it rebuilds the tab rows, publishes MarketSelected on actionStream, and hides the
 * sheet after a short timer. Dismissal is sent as a one-shot effect instead.
 */
package com.jaldavex.match.ui.market.selector

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import viewmodel.AssistedViewModelFactory
import java.util.concurrent.TimeUnit

internal class MarketSelectorBottomSheetViewModel(
    appContext: Context,
    private val marketSelectorBottomSheetConverter: MarketSelectorBottomSheetConverter,
    savedStateHandle: SavedStateHandle
) : FragmentBaseViewModel<MarketSelectorBottomSheetViewState, MarketSelectorEvent>(
    appContext,
    MarketSelectorBottomSheetViewState()
) {

    /**
     * Both arguments must be present in saved state, under the keys toArguments writes; a missing
     * key throws at the !!.
     */
    private val marketContainer: MarketGroupSelectorContainer =
        savedStateHandle.get<MarketGroupSelectorContainer>(ARGS_MARKET_CONTAINER)!!
    /**
     * Read as Number and then widened, so a stored Int works as well as a Long.
     */
    private val selectedMarketId: Long =
        savedStateHandle.get<Number>(ARGS_SELECTED)!!.toLong()

    /**
     * PublishRelay keeps no replay, so a subscriber that attaches after a selection misses that
     * event.
     */
    private val actionRelay: PublishRelay<MarketSelectionEvent> = PublishRelay.create<MarketSelectionEvent>()
    val actionStream: Observable<MarketSelectionEvent> = actionRelay

    init {
        val viewState = marketSelectorBottomSheetConverter.toViewState(marketContainer, selectedMarketId)
        updateViewState { viewState }
    }

    fun showSheet() {
        updateViewState { viewState ->
            viewState.copy(
                showBottomSheet = true
            )
        }
    }

    fun dismissSheet() {
        sendEffect(MarketSelectorEvent.Dismiss)
    }

    /**
     * Only tabsContent is replaced, so the tab row's initialPage stays on the tab computed for the
     * original selection.
     */
    fun selectMarket(marketId: Long) {
        updateViewState { viewState ->
            viewState.copy(
                tabsContent = marketSelectorBottomSheetConverter.toViewState(
                    marketContainer,
                    marketId
                ).tabsContent
            )
        }

        actionRelay.accept(
            MarketSelectionEvent.MarketSelected(
                marketContainer.marketGroupId,
                marketId
            )
        )

        // Hide the sheet shortly after the selection
        Completable.timer(HIDE_DELAY_MS, TimeUnit.MILLISECONDS).subscribe {
            // Completable.timer emits on RxJava's computation scheduler by default, so this update
            // runs off the main thread; the subscription is registered through addDisposable.
            updateViewState { viewState -> viewState.copy(showBottomSheet = false) }
        }.addDisposable()
    }

    internal interface ViewModelFactory : AssistedViewModelFactory<MarketSelectorBottomSheetViewModel>

    companion object {
        const val ARGS_MARKET_CONTAINER = "arg_market_container"
        const val ARGS_SELECTED = "arg_market_selected"
        /**
         * Delay in milliseconds between a pick and hiding the sheet.
         */
        const val HIDE_DELAY_MS = 300L

        /**
         * Builds the argument map with the same keys the constructor reads; the id is stored as a
         * boxed Long.
         */
        fun toArguments(
            market: MarketGroupSelectorContainer,
            selectedMarketId: Long
        ): Map<String, Any> = mapOf(
            ARGS_MARKET_CONTAINER to market,
            ARGS_SELECTED to selectedMarketId
        )
    }
}
