/*
 * Lays out a market's selection matrix as a card. Its shape depends on the layout type and, for
 * matrix-like layouts, on how many selections the first row holds. Rows become single, two- or
 * three-column layouts, or spaced blocks tagged with their row index. A Selection2 wrapper without
 * an inner selection becomes an empty MarketSelection or null, depending on the layout.
 */
package app.market

import app.markets.CardLayout
import app.markets.MarketSelection
import app.markets.SelectionLayout
import com.jaldavex.offering.access.api.PellaDexProto

class SelectionListMapper(private val grpcSelectionMapper: SelectionMapper) {

    private fun mapSelectionOrEmpty(
        selection: PellaDexProto.Selection2,
        forceSuspended: Boolean,
    ): MarketSelection {
        // Single and spaced-block layouts need a value in every slot, so a wrapper with no inner
        // selection yields a default MarketSelection.
        return if (selection.hasSelection()) {
            grpcSelectionMapper.map(selection.selection, forceSuspended)
        } else {
            MarketSelection()
        }
    }

    private fun mapSelectionOrNull(
        selection: PellaDexProto.Selection2?,
        forceSuspended: Boolean,
    ): MarketSelection? {
        // Multi-column layouts leave a slot null when the row is shorter than the column count or
        // the wrapper holds no selection.
        return if (selection != null && selection.hasSelection()) {
            grpcSelectionMapper.map(selection.selection, forceSuspended)
        } else {
            null
        }
    }

    fun mapLayout(
        selections: List<PellaDexProto.SelectionMatrix>,
        layoutType: MarketLayout,
        forceSuspended: Boolean,
    ): CardLayout {
        // An empty matrix gives an empty SingleCard whatever the layout, and it also keeps
        // selections[0] below from reading past the end.
        if (selections.isEmpty()) return CardLayout.SingleCard(listOf())
        return when (layoutType) {
            MarketLayout.MATRIX,
            MarketLayout.MULTI_CHOICE,
            MarketLayout.SLIDER,
            // The number of selections in the first row decides the card type
            -> when (selections[0].selectionsList.size) {
                // Only each row's first entry is used. An empty later row makes first() throw
                // NoSuchElementException.
                1 -> selections.map { selectionMatrix ->
                    val selections = selectionMatrix.selectionsList
                    SelectionLayout.SingleLayout(
                        mapSelectionOrEmpty(selections.first(), forceSuspended),
                    )
                }.let { CardLayout.SingleCard(it) }

                // Rows are mapped by position. Under a first row [x, y], a row [a] becomes
                // TwoLayout(a, null), and a row of four entries keeps only its first two.
                2 -> selections.map { selectionMatrix ->
                    val selections = selectionMatrix.selectionsList
                    val firstSelection = selections.getOrNull(0)
                    val secondSelection = selections.getOrNull(1)
                    SelectionLayout.TwoLayout(
                        mapSelectionOrNull(firstSelection, forceSuspended),
                        mapSelectionOrNull(secondSelection, forceSuspended),
                    )
                }.let { CardLayout.TwoCard(it) }

                3 -> selections.map { selectionMatrix ->
                    val selections = selectionMatrix.selectionsList
                    val firstSelection = selections.getOrNull(0)
                    val secondSelection = selections.getOrNull(1)
                    val thirdSelection = selections.getOrNull(2)
                    SelectionLayout.ThreeLayout(
                        mapSelectionOrNull(firstSelection, forceSuspended),
                        mapSelectionOrNull(secondSelection, forceSuspended),
                        mapSelectionOrNull(thirdSelection, forceSuspended),
                    )
                }.let { CardLayout.ThreeCard(it) }

                else -> CardLayout.SingleCard(listOf())
            }

            // Each selection keeps the index of the row it came from
            MarketLayout.SPACED_BLOCKS -> selections.flatMapIndexed { index, selectionMatrix ->
                val selections = selectionMatrix.selectionsList
                // For rows [a, b] and [c], the result is one flat list of blocks: (a, 0), (b, 0),
                // (c, 1).
                selections.map { selection ->
                    SelectionLayout.SpacedBlockLayout(
                        mapSelectionOrEmpty(selection, forceSuspended),
                        index,
                    )
                }
            }.let { CardLayout.SpacedBlocksCard(it) }

            else -> CardLayout.SingleCard(listOf())
        }
    }
}
