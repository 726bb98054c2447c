/*
 * Builds SubCategory headers by pairing each grouped-market reference in a sub-category DTO with
 * the market item whose groupId matches, then trimming that item down to the referenced selection
 * ids. mapSubCategories is the only public entry and calls toSubCategory once per DTO.
 * toSubCategory converts each reference, searches the full market list for it and passes any match
 * to filterSelections. No state is kept between calls.
 */
package app.match.mapping2

import app.markets.MarketItem
import com.jaldavex.match.data.api.event.v5.dto.GroupedMarketIdDto
import com.jaldavex.match.data.api.event.v5.dto.SubCategoryDto
import match.header.GroupedMarketId
import match.header.SubCategory

class MarketGroupMapper() {

    // Keeps only the entries whose id is in selectionIds; containers left empty are dropped.
    private fun filterSelections(item: MarketItem, selectionIds: List<Long>): MarketItem {
        return when (item) {
            is MarketItem.Group -> {
                // A null subMarkets list stays null, and a Group whose entries are all filtered
                // out is still kept, with an empty list.
                item.copy(subMarkets = item.subMarkets?.filter { selectionIds.contains(it.id) })
            }

            is MarketItem.Single -> {
                // Single items are returned unchanged, whatever the selection ids.
                item
            }

            is MarketItem.Props -> {
                item.copy(propsMarkets = item.propsMarkets.map { container ->
                    container.copy(singles = container.singles.filter { market ->
                        selectionIds.contains(market.id)
                    })
                }.filter { container -> container.singles.isNotEmpty() })
            }

            is MarketItem.GroupOfGroup -> {
                item.copy(marketContainers = item.marketContainers.map { container ->
                    container.copy(singles = container.singles.filter { single -> selectionIds.contains(single.id) })
                }.filter { container -> container.singles.isNotEmpty() }
                )
            }
        }
    }

    private fun GroupedMarketIdDto.toGroupedMarketId(): GroupedMarketId {
        return GroupedMarketId(
            groupedId = groupedId,
            marketIds = marketIds
        )
    }

    private fun SubCategoryDto.toSubCategory(allMarketGroups: List<MarketItem>): SubCategory {
        return SubCategory(
            id = id?.toString(),
            name = name,
            markets = groupedMarketsIds.map { it.toGroupedMarketId() }.map { targetGroup ->
                val foundMarketGroup = allMarketGroups.find { marketGroup -> marketGroup.groupId == targetGroup.groupedId }
                // A reference with no matching groupId leaves a null entry at its position. For
                // example, groupedId 7 with marketIds [2] against a Group with groupId 7 and
                // subMarkets ids [1, 2, 3] keeps only id 2. Each id is cast to Long, so marketIds
                // must hold Long values at runtime.
                foundMarketGroup?.let { filterSelections(it, targetGroup.marketIds.map { id -> id as Long }) }
            }
        )
    }

    /**
     * Returns one SubCategory per DTO in input order; if several items share a groupId, find takes
     * the first.
     */
    fun mapSubCategories(markets: List<MarketItem>, subCategories: List<SubCategoryDto>): List<SubCategory> {
        return subCategories.map { subCategoryDto -> subCategoryDto.toSubCategory(markets) }
    }
}
