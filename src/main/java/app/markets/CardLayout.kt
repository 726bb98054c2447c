/*
 * Models a market card as rows of selection layouts, each variant deriving one flat selections
 * list from its rows in row order. SingleCard and SpacedBlocksCard take one selection per row,
 * SplitCard first flattens the rows of its splits in order, and TwoCard and ThreeCard read each
 * row's columns left to right. Every derived list is computed once when the card is built.
 */
package app.markets

sealed interface CardLayout {
    val selections: List<MarketSelection>
    val rows: List<SelectionLayout>

    data class SingleCard(override val rows: List<SelectionLayout.SingleLayout>) : CardLayout {
        override val selections: List<MarketSelection> = rows.map { it.selection }
    }

    data class SplitCard(val marketSplits: List<MarketSplit>) : CardLayout {
        override val rows: List<SelectionLayout.SingleLayout> =
            marketSplits.flatMap { it.selections }
        override val selections: List<MarketSelection> = rows.map { it.selection }
    }

    // Empty columns are replaced by a default selection.
    data class TwoCard(override val rows: List<SelectionLayout.TwoLayout>) : CardLayout {
        /**
         * For example, rows (A, null) and (B, C) give A, a default MarketSelection(), B and C.
         */
        override val selections: List<MarketSelection> =
            rows.flatMap { listOf(it.column0, it.column1) }.map { it ?: MarketSelection() }
    }

    data class ThreeCard(override val rows: List<SelectionLayout.ThreeLayout>) : CardLayout {
        override val selections: List<MarketSelection> =
            rows.flatMap { listOf(it.column0, it.column1, it.column2) }.map { it ?: MarketSelection() }
    }

    data class SpacedBlocksCard(override val rows: List<SelectionLayout.SpacedBlockLayout>) : CardLayout {
        override val selections: List<MarketSelection> = rows.map { it.selection }
    }
}
