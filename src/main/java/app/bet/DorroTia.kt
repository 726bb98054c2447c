/*
 * An immutable entry of Bet.selections or BetMyCombi.selections, carrying its odds, market, event,
 * result, error and an optional SuperSubSelection.
 */
package app.bet

import supersub.SuperSubSelection

data class DorroTia(
    val id: String,
    val odds: Double,
    val market: ComboSelectionModel,
    val selectionName: String,
    val event: BetEvent,
    val result: BetResult2,
    val error: BetError,
    val isAvaibleForMultiplus: Boolean,
    val superSubSelectionInfo: SuperSubSelection?,
    val isOutright: Boolean
)
