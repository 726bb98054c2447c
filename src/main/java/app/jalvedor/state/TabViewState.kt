/*
 * Immutable tab-bar state; defaults are an empty tab list, BetSlipTabItem.NONE selected and zero
 * selections.
 */
package app.jalvedor.state

data class TabViewState(
    val tabs: List<BetSlipTabItem> = emptyList(),
    val selectedTab: BetSlipTabItem = BetSlipTabItem.NONE,
    val numberOfSelection: Int = 0,
)
