/*
 * Finds a grouped market inside an event and turns it into the selector structure the market
 * picker shows. It also converts between an optional market id string and a filter state. The
 * public extensions delegate to private helpers, so callers use `findMarketGroup` first and pass a
 * non-null result to `toSelectorContainer`.
 */
package com.jaldavex.offer.match.ui

import app.events.domain.EventDomain
import app.markets.MarketItem
import com.jaldavex.match.ui.market.items.GroupMarketSelectorIds
import com.jaldavex.match.ui.market.selector.MarketGroupSelectorContainer
import com.jaldavex.match.ui.market.selector.MarketSelector
import com.jaldavex.match.ui.market.selector.MarketSelectorContainer
import filterui.AllFilterUi
import filterui.FilterUi
import filterui.ItemFilterUi

fun EventDomain.findMarketGroup(ids: GroupMarketSelectorIds): MarketItem.GroupOfGroup? =
    findMatchingMarketGroup(this, ids)

fun MarketItem.GroupOfGroup.toSelectorContainer(): MarketGroupSelectorContainer =
    mapToSelectorContainer(this)

/**
 * Subcategories whose id is null are kept for every request, so their groups can match any
 * `subCategoryId`. The first group with the requested `groupId` wins, and the result is null when
 * `subCategories` is null or nothing matches.
 */
private fun findMatchingMarketGroup(
    eventDomain: EventDomain,
    ids: GroupMarketSelectorIds,
) = eventDomain.subCategories
    ?.filter { it.id == ids.subCategoryId || it.id == null }
    ?.flatMap { it.markets }
    ?.filterIsInstance<MarketItem.GroupOfGroup>()
    ?.find { it.id == ids.groupId }

/**
 * A null or empty string selects "all"; otherwise the string becomes both name and id, e.g. "abc"
 * gives `ItemFilterUi(name = "abc", id = "abc")`.
 */
fun String?.toMarketFilter(): FilterUi =
    if (isNullOrEmpty()) {
        AllFilterUi(selected = true)
    } else {
        ItemFilterUi(selected = true, name = this, id = this)
    }

/**
 * Only an item filter yields its name; `AllFilterUi` and any other `FilterUi` give an empty list.
 */
fun FilterUi.toSelectedIds(): List<String> = when (this) {
    is ItemFilterUi -> listOfNotNull(name)
    else -> emptyList()
}

/**
 * Container order and the order of singles within each container are kept as they are.
 */
private fun mapToSelectorContainer(group: MarketItem.GroupOfGroup): MarketGroupSelectorContainer =
    MarketGroupSelectorContainer(
        marketGroupId = group.id,
        marketsContainer = group.marketContainers
            .map { container ->
                MarketSelectorContainer(
                    name = container.name,
                    markets = container.singles.map { single ->
                        MarketSelector(selectorId = single.id, name = single.formattedName)
                    },
                )
            },
    )
