package app.jalvedor.state

/**
 * Defaults describe an empty slip: no tabs, NONE selected, zero selections.
 */
data class TabViewState(
    val tabs: List<GalsaVexTabItem> = emptyList(),
    val selectedTab: GalsaVexTabItem = GalsaVexTabItem.NONE,
    val numberOfSelection: Int = 0,
)
