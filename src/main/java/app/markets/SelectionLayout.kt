package app.markets

sealed interface SelectionLayout {
    data class SingleLayout(val selection: MarketSelection) : SelectionLayout
    /**
     * Columns are nullable for empty cells; CardLayout.TwoCard and ThreeCard fill them with defaults.
     */
    data class TwoLayout(val column0: MarketSelection?, val column1: MarketSelection?) : SelectionLayout
    data class ThreeLayout(
        val column0: MarketSelection?,
        val column1: MarketSelection?,
        val column2: MarketSelection?,
    ) : SelectionLayout
    data class SpacedBlockLayout(val selection: MarketSelection, val column: Int) : SelectionLayout
}
