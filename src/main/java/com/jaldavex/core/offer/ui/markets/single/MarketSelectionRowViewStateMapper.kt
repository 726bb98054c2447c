/*
 * Turns a SelectionLayout into a MarketSelectionRowViewState by running each column through
 * MarketSelectionViewStateConverter. Single and spaced block layouts fill only slot 0 at
 * ItemSize.Large. Two- and three-column layouts fill slots 0–1 or 0–2 at ItemSize.Small.
 * marketIds, toggledSelectionIds and enabled go to the converter unchanged for every slot, and
 * bottomSpace and bottomRoundedCorner are never set here, so they stay false.
 */
package com.jaldavex.core.offer.ui.markets.single

import app.markets.MarketSelection
import app.markets.SelectionLayout
import app.odds.ItemSize

class MarketSelectionRowViewStateMapper(
    private val marketSelectionViewStateConverter: MarketSelectionViewStateConverter,
) {

    fun toRowViewState(
        rowMarketSelections: SelectionLayout,
        marketIds: List<MarketSelection>?,
        toggledSelectionIds: List<String>,
        enabled: Boolean,
    ): MarketSelectionRowViewState {
        // Example: a TwoLayout whose column1 is null maps to selection0 = Selection(converted
        // column0), selection1 = Empty, and selection2 = Hidden from the default.
        return when (rowMarketSelections) {
            is SelectionLayout.SingleLayout -> MarketSelectionRowViewState(
                selection0 = rowMarketSelections.selection.selectionViewState(
                    marketIds,
                    toggledSelectionIds,
                    ItemSize.Large,
                    enabled = enabled,
                )
            )

            is SelectionLayout.TwoLayout -> MarketSelectionRowViewState(
                selection0 = rowMarketSelections.column0.selectionViewState(
                    marketIds,
                    toggledSelectionIds,
                    ItemSize.Small,
                    enabled = enabled,
                ),
                selection1 = rowMarketSelections.column1.selectionViewState(
                    marketIds,
                    toggledSelectionIds,
                    ItemSize.Small,
                    enabled = enabled,
                ),
            )

            is SelectionLayout.ThreeLayout -> MarketSelectionRowViewState(
                selection0 = rowMarketSelections.column0.selectionViewState(
                    marketIds,
                    toggledSelectionIds,
                    ItemSize.Small,
                    enabled = enabled,
                ),
                selection1 = rowMarketSelections.column1.selectionViewState(
                    marketIds,
                    toggledSelectionIds,
                    ItemSize.Small,
                    enabled = enabled,
                ),
                selection2 = rowMarketSelections.column2.selectionViewState(
                    marketIds,
                    toggledSelectionIds,
                    ItemSize.Small,
                    enabled = enabled,
                )
            )

            is SelectionLayout.SpacedBlockLayout -> MarketSelectionRowViewState(
                selection0 = rowMarketSelections.selection.selectionViewState(
                    marketIds,
                    toggledSelectionIds,
                    ItemSize.Large,
                    enabled = enabled,
                )
            )
        }
    }

    /**
     * A null column becomes Empty rather than Hidden, so a used but empty column stays distinct
     * from a slot the layout never uses.
     */
    private fun MarketSelection?.selectionViewState(
        marketIds: List<MarketSelection>?,
        toggledSelectionIds: List<String>,
        size: ItemSize,
        enabled: Boolean,
    ): SingleMarketState {
        // marketIds may be null and is passed to convert as is; only a null receiver skips
        // conversion.
        return this?.let {
            SingleMarketState.Selection(
                marketSelectionViewStateConverter.convert(
                    it,
                    marketIds,
                    toggledSelectionIds,
                    size,
                    enabled
                )
            )
        } ?: SingleMarketState.Empty
    }
}
