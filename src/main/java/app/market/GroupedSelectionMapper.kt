/*
 * Turns split cards into one SplitCard layout. Each split card becomes a MarketSplit that carries
 * its title and its selections. Each selection is mapped through SelectionMapper with the same
 * forceSuspended flag and wrapped in a SingleLayout.
 */
package app.market

import app.markets.CardLayout
import app.markets.MarketSplit
import app.markets.SelectionLayout
import com.jaldavex.offering.access.api.PellaDexProto

class GroupedSelectionMapper(private val selectionMapper: SelectionMapper) {

    fun map(
        splitCardList: List<PellaDexProto.SplitCard>?,
        forceSuspended: Boolean,
    ): CardLayout.SplitCard {
        // Null input gives a SplitCard with no splits, and an empty list reaches the same result
        // through the map below.
        if (splitCardList == null) return CardLayout.SplitCard(listOf())
        val marketSplits = splitCardList.map { splitCard ->
            MarketSplit(
                title = splitCard.title,
                selections = splitCard.selectionsList.map<PellaDexProto.SelectionEntry, SelectionLayout.SingleLayout> { selectionEntry ->
                    SelectionLayout.SingleLayout(
                        selectionMapper.map(
                            selectionEntry,
                            forceSuspended,
                        ),
                    )
                },
            )
        }
        return CardLayout.SplitCard(marketSplits)
    }
}
