package app.markets

sealed interface SelectionLayout {
    data class Single(val selection: MarketSelection) : SelectionLayout
    /**
     * Columns are nullable for empty cells; CardLayout.Two and Three fill them with defaults.
     */
    data class Two(val column0: MarketSelection?, val column1: MarketSelection?) : SelectionLayout
    data class Three(
        val column0: MarketSelection?,
        val column1: MarketSelection?,
        val column2: MarketSelection?,
    ) : SelectionLayout
    data class SpacedBlock(val selection: MarketSelection, val column: Int) : SelectionLayout
}
