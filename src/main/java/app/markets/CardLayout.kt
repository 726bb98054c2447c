package app.markets

sealed interface CardLayout {
    val selections: List<MarketSelection>
    val rows: List<SelectionLayout>

    data class Single(override val rows: List<SelectionLayout.Single>) : CardLayout {
        override val selections: List<MarketSelection> = rows.map { it.selection }
    }

    /**
     * Split titles are dropped; rows concatenate every split's selections in list order.
     */
    data class SplitCard(val marketSplits: List<MarketSplit>) : CardLayout {
        override val rows: List<SelectionLayout.Single> =
            marketSplits.flatMap { it.selections }
        override val selections: List<MarketSelection> = rows.map { it.selection }
    }

    // Empty columns are replaced by a default selection.
    data class Two(override val rows: List<SelectionLayout.Two>) : CardLayout {
        /**
         * Two entries per row, so index 2*r + c is row r, column c; three rows give six
         * selections.
         */
        override val selections: List<MarketSelection> =
            rows.flatMap { listOf(it.column0, it.column1) }.map { it ?: MarketSelection() }
    }

    data class Three(override val rows: List<SelectionLayout.Three>) : CardLayout {
        /**
         * Likewise, index 3*r + c is row r, column c.
         */
        override val selections: List<MarketSelection> =
            rows.flatMap { listOf(it.column0, it.column1, it.column2) }.map { it ?: MarketSelection() }
    }

    data class SpacedBlocks(override val rows: List<SelectionLayout.SpacedBlock>) : CardLayout {
        override val selections: List<MarketSelection> = rows.map { it.selection }
    }
}
