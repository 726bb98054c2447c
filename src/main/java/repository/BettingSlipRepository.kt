package repository

import app.betting.GalsaVex
import app.betting.Selection2
import app.selection.SelectionLimit
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The bet slip (GalsaVex) store: the current slip and its stream, the suggestions shown under it,
 * the selection-limit events and the coin animation target. GalsaVexRepositoryImpl implements it.
 */
interface BettingSlipRepository {
    /** Emits once each time a polled slip has replaced the current one. */
    val refreshedSlipStream: Observable<Unit>

    fun getGalsaVex(): GalsaVex

    fun updateGalsaVex(galsaVex: GalsaVex)

    fun slipStream(): Observable<GalsaVex>

    fun refresh(galsaVexToRefresh: GalsaVex): Single<GalsaVex>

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
