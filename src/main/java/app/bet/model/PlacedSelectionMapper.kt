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
        matchId = selectionIdentifier.matchId?.toString().orEmpty(),
        marketId = selectionIdentifier.marketId ?: 0,
    )
}

fun List<PlacedSelectionDto>.toSelections(): List<Selection> {
    return map { it.toSelection() }
}
