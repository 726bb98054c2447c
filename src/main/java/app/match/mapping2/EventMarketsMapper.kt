/*
 * Turns an event payload, or a competition outright payload, into domain market items and sorted
 * hot-market lists. Each group market is routed to one of the GroupMarketConverter builders by the
 * type that MarketGroupTypeResolver returns for it. Groups of groups are further routed by their
 * layout. Both public entry points run mapGroupMarkets with an EventInfo built from the payload.
 * toEventMarkets also maps the two hot-market lists through HotMarketMapper and sorts each by
 * order. The class holds no state beyond its two injected collaborators, so calls do not depend on
 * each other.
 */
package app.match.mapping2

import app.calsalor.HotMarketMapper
import app.markets.EventInfo
import app.markets.MarketItem
import app.markets.MarketLayout
import app.markets.MarketLayoutMapper
import app.markets.MarketSelectionType
import app.match.mapping.GroupMarketConverter
import app.events.domain.EventMarketsDomain
import com.jaldavex.betting.api.GroupMarketDto
import com.jaldavex.match.data.api.event.v5.dto.EventDto
import com.jaldavex.offer.competition.data.api.dto.UnifiedCompetitionOutrightDto
import javax.inject.Inject
import marketgroup.MarketGroupType
import marketgroup.MarketGroupTypeResolver
import register.hotmarket.HotMarket

/**
 * Mapper from [EventDto] to [EventMarketsDomain].
 * Handles the mapping of [GroupMarketDto] into [MarketItem]s.
 */
class EventMarketsMapper @Inject constructor(
    private val eventMarketConverter: GroupMarketConverter,
    private val hotMarketMapper: HotMarketMapper,
) {
    /**
     * Only multi-chance scorer groups get a non-default selection type, carrying the scorer count
     * from the first market's scorersCountInSelection. That case needs a non-null, non-empty
     * markets list with that field set, or the !! or first() throws.
     */
    private fun GroupMarketDto.resolveMarketLine(): MarketSelectionType =
        when (MarketGroupTypeResolver.resolve(type)) {
            MarketGroupType.NotSet,
            MarketGroupType.Single,
            MarketGroupType.Multiple,
            MarketGroupType.GroupOfGroups -> MarketSelectionType.Default
            MarketGroupType.MultiChanceScorer -> {
                val num = markets!!.first().scorersCountInSelection!!
                MarketSelectionType.MultiChanceScorer(num)
            }
        }

    /**
     * A null list gives an empty list. Null results from the when are dropped by mapNotNull, for
     * example an unset type whose markets are null.
     */
    private fun List<GroupMarketDto>?.mapGroupMarkets(eventInfo: EventInfo): List<MarketItem> {
        return this?.mapNotNull {
            when (MarketGroupTypeResolver.resolve(it.type)) {
                MarketGroupType.NotSet -> {
                    val markets = it.markets
                    when {
                        markets == null -> null
                        // For an unset type the market count decides the shape. One market becomes
                        // a single market carrying the group's id and name. Two or more become a
                        // group market. No selector type is passed here, so the converter's
                        // default applies.
                        markets.size == 1 -> eventMarketConverter.toMarket(
                            dto = markets.first(),
                            groupId = it.id,
                            eventInfo = eventInfo,
                            name = it.name,
                        )
                        else -> eventMarketConverter.toGroupMarket(it, eventInfo)
                    }
                }
                // Both types need a non-null, non-empty markets list, and only the first market is
                // converted. The selection type from resolveMarketLine is passed along, which is
                // Default for Single.
                MarketGroupType.Single,
                MarketGroupType.MultiChanceScorer,
                -> eventMarketConverter.toMarket(
                    dto = it.markets!!.first(),
                    groupId = it.id,
                    eventInfo = eventInfo,
                    name = it.name,
                    marketSelectorType = it.resolveMarketLine(),
                )
                MarketGroupType.Multiple -> {
                    eventMarketConverter.toGroupMarket(it, eventInfo)
                }
                MarketGroupType.GroupOfGroups -> {
                    // Only the PROPS_SLIDER layout gets a group market with prices. Every other
                    // listed layout gets a group market with selections.
                    when (MarketLayoutMapper.map(it.layout)) {
                        MarketLayout.PROPS_SLIDER -> eventMarketConverter.toGroupMarketWithPrices(
                            it,
                            eventInfo,
                        )
                        MarketLayout.NORMAL,
                        MarketLayout.COLUMNS,
                        MarketLayout.SPLIT_CARD,
                        MarketLayout.GROUP_PERIOD,
                        -> eventMarketConverter.toGroupMarketWithSelections(
                            it,
                            eventInfo,
                        )
                    }
                }
            }
        } ?: emptyList()
    }

    /**
     * Home and away names come from the first and second contestants. A null list, or one with
     * fewer than two entries, leaves the missing name null.
     */
    private fun EventDto.toMarketContext(): EventInfo = EventInfo(
        name = name,
        homeName = contestants?.getOrNull(0)?.name,
        awayName = contestants?.getOrNull(1)?.name,
    )

    /**
     * market is the first MarketItem.Single in the mapped list, or null if there is none. The
     * group markets are mapped a second time to find it, so each converter runs twice per group.
     * Missing hot-market or streaming lists become empty lists.
     */
    fun toEventMarkets(dto: EventDto): EventMarketsDomain = EventMarketsDomain(
        markets = dto.groupMarkets.mapGroupMarkets(dto.toMarketContext()),
        market = dto.groupMarkets.mapGroupMarkets(dto.toMarketContext())
            .filterIsInstance<MarketItem.Single>()
            .firstOrNull(),
        lorraRel = dto.lorraRel?.map(hotMarketMapper::map)?.sortedWith(PrimaryOrderComparator()) ?: emptyList(),
        streamingMarkets = dto.streamingBets?.map(hotMarketMapper::map)?.sortedWith(SecondaryOrderComparator()) ?: emptyList(),
        isLive = dto.isLive,
    )

    /**
     * Outright markets get an EventInfo built only from the competition payload's name.
     */
    fun toOutrightMarkets(dto: UnifiedCompetitionOutrightDto): List<MarketItem> {
        return dto.groupMarkets.mapGroupMarkets(EventInfo(dto.name))
    }

    /**
     * Sorts ascending by order. sortedWith is stable, so entries with equal order keep their input
     * order.
     */
    class PrimaryOrderComparator : Comparator<HotMarket> {
        override fun compare(
            first: HotMarket,
            second: HotMarket,
        ): Int {
            return compareValues(first.order, second.order)
        }
    }

    /**
     * Compares exactly as PrimaryOrderComparator does; this one sorts the streaming list.
     */
    class SecondaryOrderComparator : Comparator<HotMarket> {
        override fun compare(
            first: HotMarket,
            second: HotMarket,
        ): Int {
            return compareValues(first.order, second.order)
        }
    }
}
