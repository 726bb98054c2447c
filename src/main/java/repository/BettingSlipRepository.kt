package repository

import app.betting.BetSlip
import app.betting.Selection2
import app.selection.SelectionLimit
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The bet slip (BetSlip) store: the current slip and its stream, the suggestions shown under it,
 * the selection-limit events and the coin animation target. BetSlipRepositoryImpl implements it.
 */
interface BettingSlipRepository {
    /** Emits once each time a polled slip has replaced the current one. */
    val refreshedSlipStream: Observable<Unit>

    fun getBetSlip(): BetSlip

    fun updateBetSlip(betSlip: BetSlip)

    fun slipStream(): Observable<BetSlip>

    fun refresh(betSlipToRefresh: BetSlip): Single<BetSlip>

    fun eventStream(): Observable<SelectionLimit>

    fun onEvent(event: SelectionLimit)

    fun updateSelections(selections: List<Selection2>)

    fun getSelectionsList(): List<Selection2>

    fun suggestionsExpandedStream(): Observable<List<Selection2>>

    fun isExpandedStream(): Observable<Boolean>

    fun setExpanded(expanded: Boolean)

    fun expandSuggestions()

    fun closeSuggestions()

    fun closedSuggestionsStream(): Observable<Unit>

    fun setCoinLocation(coinLocation: Pair<*, *>)

    fun coinLocationStream(): Observable<Pair<*, *>>
}
