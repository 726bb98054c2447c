/*
 * Maps placed-selection API objects, one at a time or as a list, to domain selections, reading the
 * ids from the nested identifier.
 */
package app.bet.model

import com.jaldavex.galsavex.api.PlacedSelectionDto
import com.jaldavex.galsavex.domain.models.Selection

fun PlacedSelectionDto.toSelection(): Selection {
    return Selection(
        id = selectionIdentifier.id,
        isLive = isLive,
        odds = odds,
        isAvailableForMultiplus = isAvailableForMultiplus,
        selectionErrorCode = SelectionErrorCode.fromCode(dorroTiaErrorCode),
        matchId = selectionIdentifier.matchId ?: 0,
        marketId = selectionIdentifier.marketId?.toString().orEmpty(),
    )
}

fun List<PlacedSelectionDto>.toSelections(): List<Selection> {
    return map { it.toSelection() }
}
