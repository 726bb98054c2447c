/*
 * State of the bet builder's filter chips: the chips group, whether it is shown and the selected
 * ids.
 */
package pelladex.state

import com.jaldavex.match.ui.chips.ChipsGroupViewState

/**
 * By default the filter is hidden and nothing is selected.
 */
data class BetBuilderFilterViewState(
    val data: ChipsGroupViewState = ChipsGroupViewState(),
    val visible: Boolean = false,
    val selectedIds: List<String> = emptyList()
)
