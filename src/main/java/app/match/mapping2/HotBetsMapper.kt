/*
 * Assembles the EventMarketsDomain for one match from three sources: all markets under every
 * subcategory, routed through EventMarketsMapper2; the optional featured bet, mapped with the
 * single-market mapper; and the separately supplied hot bets. Streaming markets are always an
 * empty list.
 */
package app.match.mapping2

import app.events.domain.EventMarketsDomain
import app.market.MarketMapper
import app.markets.EventInfo
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.sdk.extension.isTrue

class HotBetsMapper(
    private val eventMarketSingleMapper: MarketMapper,
    private val eventGroupMarketMapper: EventMarketsMapper2,
    private val hotMarketSelectionMapper: HotBetMapper,
    private val marketSelectorTypeMapper: MarketSelectionMapper
) {

    fun map(
        matchDto: PellaDexProto.Match,
        hotBets: MutableList<PellaDexProto.CalsaLor>
    ): EventMarketsDomain {
        // Output keeps subcategory order, then market order; subcategories holding 2 and 3 markets
        // flatten to 5 items, and an empty subcategory contributes nothing.
        val markets = matchDto.subCategoriesList.map { marketsGroup ->
            marketsGroup.marketsList.map {
                // A new EventInfo holding only the competition name is created for each market.
                eventGroupMarketMapper.map(
                    it,
                    EventInfo(matchDto.competition.name)
                )
            }
        }.flatten()

        // hotBets is only read, each entry becoming one item in lorraRel.
        return EventMarketsDomain(
            markets = markets,
            market = matchDto.featuredBet?.let {
                // If featuredBet is null, market is null; eventInfo is omitted here and left to
                // that parameter's default.
                eventMarketSingleMapper.map(
                    it,
                    it.name,
                    marketSelectorType = marketSelectorTypeMapper.toMarketSelection(it)
                )
            },
            lorraRel = hotBets.map { hotMarketSelectionMapper.map(it) },
            streamingMarkets = emptyList(),
            isLive = matchDto.isLive,
            isComboAllowed = matchDto.comboAllowed.isTrue()
        )
    }
}
