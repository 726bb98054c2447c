package com.jaldavex.offer.competition.ui.regularcompetition.viewmodel

import com.jaldavex.compose.widget.chip.ChipViewState
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter
import com.jaldavex.sdk.extension.mapIndexedIsFirst

/**
 * A null or absent currentFilter leaves only the first chip selected. An empty list gives an empty
 * result. If currentFilter occurs twice, both chips are selected.
 */
fun List<CompetitionMarketFilter>.toChipViewStateList(
    currentFilter: CompetitionMarketFilter? = null
): List<ChipViewState> =
    mapIndexedIsFirst { isFirst, filter ->
        ChipViewState(
            id = filter.id,
            code = filter.code,
            name = filter.name,
            // Falls back to the first chip when the current filter is not in the list
            isSelected = filter == currentFilter || (!contains(currentFilter) && isFirst)
        )
    }
