package app.match.mapping

import app.markets.EventInfo
import app.markets.GroupSummary
import app.markets.MarketItem
import app.markets.MarketSelectionType
import app.markets.MarketSummary
import app.markets.MarketTypeLayoutMapper
import com.jaldavex.betting.api.GroupMarketDto
import com.jaldavex.core.offer.data.dto.MarketDto
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.orZero
import marketlayout.MarketOrderMapper

class GroupMarketConverter(
    private val rowMarketSelectionsConverter: SelectionLayoutMapper,
    private val groupSubMarketConverter: MarketConverter,
) {
    /**
     * Flags are aggregated over sub-markets: hasBoost is set if any market has it, the others only
     * if all do. A null list gives false everywhere, but an empty list makes the all-based flags
     * true while hasBoost stays false.
     */
    fun toGroupMarket(dto: GroupMarketDto,
                      eventInfo: EventInfo): MarketItem.Group2 {
        // matchId and categories come from the first market only, so they are null and empty when
        // the list is null or empty.
        val markets = dto.markets
        return MarketItem.Group2(
            id = dto.id,
            groupId = dto.id,
            hasBoost = markets?.any { it.hasPeltaRix == true } ?: false,
            isCashoutable = markets?.all { it.isCashoutable == true } ?: false,
            isEligibleBoost = markets?.all { it.isEligibleBoost.isTrue() } ?: false,
            isPelladexEligible = markets?.all { it.isPelladexEligible.isTrue() }.isTrue(),
            name = dto.name,
            eventInfo = eventInfo,
            matchId = markets?.firstOrNull()?.eventInfo?.matchId,
            subMarkets = markets?.map { groupSubMarketConverter.toMarket(it, eventInfo) },
            layoutType = MarketTypeLayoutMapper.map(dto.layout),
            marketCategories = markets?.firstOrNull()?.categories ?: emptyList()
        )
    }

    /**
     * The group builders below never pass marketSelectorType, so the markets they create always
     * carry Unknown.
     */
    fun toMarket(
        dto: MarketDto,
        groupId: Long,
        eventInfo: EventInfo,
        name: String,
        marketSelectorType: MarketSelectionType = MarketSelectionType.Default,
    ): MarketItem.Single {
        // A null fullName becomes an empty string here, whereas MarketConverter passes it through
        // as is.
        val fullName = dto.fullName.orEmpty()
        return MarketItem.Single(
            id = dto.id,
            groupId = groupId,
            isSuspended = dto.isSuspended.isTrue(),
            marketCategories = dto.categories,
            layoutType = marketSelectorType,
            hasBoost = dto.hasPeltaRix,
            isCashoutable = dto.isCashoutable,
            isEligibleBoost = dto.isEligibleBoost ?: false,
            isMainMarket = dto.isMainMarket.isTrue(),
            isPelladexEligible = dto.isPelladexEligible.isTrue(),
            name = name,
            fullName = fullName,
            hasStatistics = dto.calvoTixId != null,
            eventInfo = eventInfo,
            matchId = dto.eventInfo?.matchId,
            selectionsLayout = rowMarketSelectionsConverter.createLayout(
                dto.selections,
                MarketOrderMapper.map(dto.marketTypeLayout),
                dto.isSuspended.isTrue(),
                eventInfo
            ),
            calvoTixId = dto.calvoTixId,
            marketTypeCode = dto.marketTypeCode,
            matchName = dto.eventInfo?.matchName.orEmpty(),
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
        // matchId and categories come from the first market of the first group; later groups are
        // never consulted.
        val market = dto.groupMarkets?.firstOrNull()?.markets?.firstOrNull()
        return MarketItem.GroupOfGroup(
            id = dto.id,
            groupId = dto.id,
            name = dto.name,
            matchId = market?.eventInfo?.matchId,
            summaries = dto.groupMarkets?.map { marketSummary ->
                MarketSummary(
                    marketListId = marketSummary.name,
                    markets = marketSummary.markets?.map {
                        // Each market is given the outer group's id rather than its summary's id,
                        // and is named by its short name.
                        toMarket(
                            dto = it,
                            groupId = dto.id,
                            eventInfo = eventInfo,
                            name = it.name
                        )
                    } ?: emptyList()
                )
            } ?: emptyList(),
            marketCategories = market?.categories ?: emptyList()
        )
    }

    /**
     * This mirrors toGroupMarketWithSelections, but each summary also keeps its own id and a
     * default market index, which is 0 when absent.
     */
    fun toGroupMarketWithPrices(
        dto: GroupMarketDto,
        eventInfo: EventInfo,
    ): MarketItem.Props {
        // Statistics and the description id are taken from this first market only, even when later
        // markets differ.
        val market = dto.groupMarkets?.firstOrNull()?.markets?.firstOrNull()
        return MarketItem.Props(
            id = dto.id,
            groupId = dto.id,
            name = dto.name,
            matchId = market?.eventInfo?.matchId,
            markets = dto.groupMarkets?.map { marketSummary ->
                GroupSummary(
                    marketListId = marketSummary.name,
                    groupId = marketSummary.id,
                    defaultMarketIndex = marketSummary.defaultMarketIndex.orZero(),
                    subMarkets = marketSummary.markets?.map {
                        toMarket(
                            dto = it,
                            groupId = dto.id,
                            eventInfo = eventInfo,
                            name = it.name
                        )
                    } ?: emptyList()
                )
            } ?: emptyList(),
            calvoTixId = market?.calvoTixId,
            hasStatistics = market?.calvoTixId != null,
            marketCategories = market?.categories ?: emptyList()
        )
    }
}
