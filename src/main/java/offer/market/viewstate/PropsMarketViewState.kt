package offer.market.viewstate

import com.jaldavex.tactics.odds.BettingOddsViewState

/**
 * A props market row: a slider over [selections] (one step per selection, labelled by [Selection.label])
 * with the odds of the selection at [selectedIndex] and of the opposite selection at the same index.
 */
data class PropsMarketViewState(
    val id: Long,
    val uiUniqueId: Long,
    val title: String,
    val selectedIndex: Int,
    val selections: List<Selection>,
    val oppositeSelections: List<Selection> = emptyList(),
) {
    data class Selection(
        val id: Long,
        val name: String,
        val label: String,
        val odds: BettingOddsViewState,
    )
}
