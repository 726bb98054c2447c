/*
 * Arranges nested lists of selection DTOs into a CardLayout chosen by the market display type. The
 * outer list holds rows, and each inner list holds the selections in a row. Each selection goes
 * through the injected SelectionMapper together with the prematch flag. The private helper
 * substitutes an empty MarketSelection for a missing DTO, while the three- and two-column layouts
 * keep null slots instead.
 */
package app.match.mapping

import com.jaldavex.core.offer.data.dto.SelectionDto
import marketdisplay.MarketDisplayType
import app.markets.CardLayout
import app.markets.EventInfo
import app.markets.MarketSelection
import app.markets.MarketSplit
import app.markets.SelectionLayout
import app.offering.market.SelectionMapper

/**
 * Transforms raw selection DTOs into a [CardLayout] tree.
 */
class SelectionLayoutMapper(private val selectionMapper: SelectionMapper) {
    // Falls back to an empty selection when no DTO is present
    private fun mapSelection(dto: SelectionDto?, isPrematch: Boolean): MarketSelection =
        dto?.let { selectionMapper.map(it, isPrematch) } ?: MarketSelection()

    fun createLayout(
        dtos: List<List<SelectionDto>>?,
        layoutType: MarketDisplayType,
        isPrematch: Boolean,
        eventInfo: EventInfo
    ): CardLayout {
        // A null outer list gives an empty single card, whatever the layout type.
        if (dtos == null) return CardLayout.SingleCard(emptyList())

        return when (layoutType) {
            // All rows are flattened into one list, and each item keeps the index of its row. For
            // example, [[a, b], [c]] gives a(0), b(0), c(1).
            MarketDisplayType.SPACED_BLOCKS -> CardLayout.SpacedBlocksCard(
                rows = dtos.mapIndexed { sectionIndex, row ->
                    row.map { dto -> SelectionLayout.SpacedBlockLayout(mapSelection(dto, isPrematch), sectionIndex) }
                }.flatten()
            )
            // There are always exactly three splits. Row 0 is labelled with the home name, row 1
            // with the away name, and row 2 has no label. A missing row gives an empty split, and
            // rows after index 2 are ignored.
            MarketDisplayType.SPLIT_CARD -> CardLayout.SplitCard(
                marketSplits = listOf(
                    MarketSplit(eventInfo.homeName, dtos.getOrElse(0) { emptyList() }.map { SelectionLayout.SingleLayout(mapSelection(it, isPrematch)) }),
                    MarketSplit(eventInfo.awayName, dtos.getOrElse(1) { emptyList() }.map { SelectionLayout.SingleLayout(mapSelection(it, isPrematch)) }),
                    MarketSplit(selections = dtos.getOrElse(2) { emptyList() }.map { SelectionLayout.SingleLayout(mapSelection(it, isPrematch)) })
                )
            )
            MarketDisplayType.NORMAL, MarketDisplayType.COLUMNS, MarketDisplayType.CAST -> {
                // The column count comes from the first row only. Later rows with more entries are
                // cut short, and rows with fewer entries get null slots. A size of 0 or more than
                // 3, or an empty outer list, gives an empty single card.
                when (dtos.getOrNull(0)?.size) {
                    3 -> CardLayout.ThreeCard(
                        rows = dtos.map {
                            SelectionLayout.ThreeLayout(
                                it.getOrNull(0)?.let { dto -> selectionMapper.map(dto, isPrematch) },
                                it.getOrNull(1)?.let { dto -> selectionMapper.map(dto, isPrematch) },
                                it.getOrNull(2)?.let { dto -> selectionMapper.map(dto, isPrematch) }
                            )
                        }
                    )

                    2 -> CardLayout.TwoCard(
                        rows = dtos.map {
                            SelectionLayout.TwoLayout(
                                it.getOrNull(0)?.let { dto -> selectionMapper.map(dto, isPrematch) },
                                it.getOrNull(1)?.let { dto -> selectionMapper.map(dto, isPrematch) }
                            )
                        }
                    )

                    1 -> CardLayout.SingleCard(
                        rows = dtos.map {
                            // Only the first selection of each row is used, and an empty row
                            // becomes an empty MarketSelection.
                            SelectionLayout.SingleLayout(mapSelection(it.firstOrNull(), isPrematch))
                        }
                    )

                    else -> CardLayout.SingleCard(emptyList())
                }
            }
        }
    }
}
