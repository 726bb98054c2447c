/*
 * Maps a market filter to a chip view state by copying id, code and name.
 */
package app.competition.info

import com.jaldavex.compose.widget.chip.ChipViewState
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter

fun CompetitionMarketFilter.toChip() = ChipViewState(
    id = id,
    code = code,
    name = name,
)
