/*
 * Turns betting offer DTOs into MarketItem view models. toGroupMarket builds a group and hands
 * each sub-market to MarketConverter. toMarket builds a fully flagged single market.
 * toGroupMarketWithSelections and toGroupMarketWithPrices build two nested group shapes whose
 * inner markets go through toMarket. Selection row layouts come from SelectionLayoutMapper, and
 * most null lists fall back to empty lists or false.
 */
package app.match.mapping

import app.markets.EventInfo
import app.markets.MarketItem
import app.markets.MarketViewHelper
import app.markets.MarketSelectionType
import app.markets.MarketSummary
import app.markets.MarketTypeLayoutMapper
import com.jaldavex.betting.api.GroupMarketDto
import com.jaldavex.core.offer.data.dto.MarketDto
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.orZero
import marketlayout.MarketOrderMapper

/**
 * rowMarketSelectionsConverter is used only by toMarket, and groupSubMarketConverter only by
 * toGroupMarket.
 */
class GroupMarketConverter(
    private val rowMarketSelectionsConverter: SelectionLayoutMapper,
    private val groupSubMarketConverter: MarketConverter,
) {
    /**
     * hasBoost needs any market to be boosted, while cashout, multiplus and Pelladex need all of
     * them. A null list gives false for all four flags. An empty list gives hasBoost false but the
     * other three true, because all() on no elements is true. matchId and categories come from the
     * first market only. subMarkets stays null when markets is null.
     */
    fun toGroupMarket(dto: GroupMarketDto,
                      eventInfo: EventInfo): MarketItem.Group {
        val markets = dto.markets
        return MarketItem.Group(
            id = dto.id,
            groupId = dto.id,
            hasBoost = markets?.any { it.hasBoostedOdds == true } ?: false,
            isAvailableForCashout = markets?.all { it.isCashoutable == true } ?: false,
            isAvailableForMultiplus = markets?.all { it.isEligibleBoost.isTrue() } ?: false,
            isPelladexEligible = markets?.all { it.isPelladexEligible.isTrue() }.isTrue(),
            formattedName = dto.name,
            eventInfo = eventInfo,
            matchId = markets?.firstOrNull()?.eventInfo?.matchId,
            subMarkets = markets?.map { groupSubMarketConverter.toMarket(it, eventInfo) },
            marketTypeLayout = MarketTypeLayoutMapper.map(dto.layout),
            categories = markets?.firstOrNull()?.categories ?: emptyList()
        )
    }

    /**
     * The displayed name comes from the name argument, not dto.name, and groupId comes from the
     * caller. isEligibleBoost null becomes false, but hasBoostedOdds and isCashoutable are passed
     * as they are. The suspension flag is given both to the item and to the layout builder, so
     * suspended rows are built with it.
     */
    fun toMarket(
        dto: MarketDto,
        groupId: Long,
        eventInfo: EventInfo,
        name: String,
        marketSelectorType: MarketSelectionType = MarketSelectionType.Default,
    ): MarketItem.Single {
        // A null full name becomes an empty string.
        val fullName = dto.fullName.orEmpty()
        return MarketItem.Single(
            id = dto.id,
            groupId = groupId,
            isSuspended = dto.isSuspended.isTrue(),
            categories = dto.categories,
            marketSelectorType = marketSelectorType,
            hasBoost = dto.hasBoostedOdds,
            isAvailableForCashout = dto.isCashoutable,
            isAvailableForMultiplus = dto.isEligibleBoost ?: false,
            isMainMarket = dto.isMainMarket.isTrue(),
            isPelladexEligible = dto.isPelladexEligible.isTrue(),
            formattedName = name,
            fullName = fullName,
            hasMarketDescription = dto.marketDescriptionId != null,
            eventInfo = eventInfo,
            matchId = dto.eventInfo?.matchId,
            rowSelectionsLayout = rowMarketSelectionsConverter.createLayout(
                dto.selections,
                MarketOrderMapper.map(dto.marketTypeLayout),
                dto.isSuspended.isTrue(),
                eventInfo
            ),
            marketDescriptionId = dto.marketDescriptionId,
            marketTypeCategory = dto.marketTypeCode,
            marketNameContext = dto.eventInfo?.matchName.orEmpty(),
            isGroupMarket = dto.traits?.isGroupMarket.isTrue(),
            isGoalScorer = dto.traits?.isGoalScorer.isTrue(),
            numericValue = dto.numericValue.orZero(),
            superSubDuration = dto.superSubDuration
        )
    }

    fun toGroupMarketWithSelections(
        dto: GroupMarketDto,
        eventInfo: EventInfo,
    ): MarketItem.GroupOfGroup {
        // Reads the first market of the first inner group and takes matchId and categories from
        // it. If that first group has no markets, matchId is null and categories is empty, even
        // when later groups have markets.
        val market = dto.groupMarkets?.firstOrNull()?.markets?.firstOrNull()
        return MarketItem.GroupOfGroup(
            id = dto.id,
            groupId = dto.id,
            name = dto.name,
            matchId = market?.eventInfo?.matchId,
            marketContainers = dto.groupMarkets?.map { marketSummary ->
                MarketSummary(
                    name = marketSummary.name,
                    singles = marketSummary.markets?.map {
                        // Each single gets the outer dto.id as its groupId, not the id of its own
                        // summary, and it keeps its own market name.
                        toMarket(
                            dto = it,
                            groupId = dto.id,
                            eventInfo = eventInfo,
                            name = it.name
                        )
                    } ?: emptyList()
                )
            } ?: emptyList(),
            categories = market?.categories ?: emptyList()
        )
    }

    /**
     * Same walk as toGroupMarketWithSelections, but each inner group becomes a MarketViewHelper.
     * The description id also comes from the first market, and hasMarketDescription is true only
     * when that id is non-null.
     */
    fun toGroupMarketWithPrices(
        dto: GroupMarketDto,
        eventInfo: EventInfo,
    ): MarketItem.Props {
        val market = dto.groupMarkets?.firstOrNull()?.markets?.firstOrNull()
        return MarketItem.Props(
            id = dto.id,
            groupId = dto.id,
            name = dto.name,
            matchId = market?.eventInfo?.matchId,
            propsMarkets = dto.groupMarkets?.map { marketSummary ->
                MarketViewHelper(
                    marketListId = marketSummary.name,
                    groupId = marketSummary.id,
                    defaultMarketIndex = marketSummary.defaultMarketIndex.orZero(),
                    singles = marketSummary.markets?.map {
                        // The helper's groupId is marketSummary.id, but the singles inside it
                        // carry the outer dto.id, so the two ids differ. A null defaultMarketIndex
                        // becomes 0.
                        toMarket(
                            dto = it,
                            groupId = dto.id,
                            eventInfo = eventInfo,
                            name = it.name
                        )
                    } ?: emptyList()
                )
            } ?: emptyList(),
            marketDescriptionId = market?.marketDescriptionId,
            hasMarketDescription = market?.marketDescriptionId != null,
            categories = market?.categories ?: emptyList()
        )
    }
}
