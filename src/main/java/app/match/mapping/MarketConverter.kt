package app.match.mapping

import app.markets.EventInfo
import app.markets.Market
import com.jaldavex.core.offer.data.dto.MarketDto
import com.jaldavex.sdk.extension.isTrue
import marketlayout.MarketOrderMapper

/**
 * This builds the sub-market shape used inside a group. hasStat mirrors whether a market
 * description id is present.
 */
class MarketConverter(
    private val rowMarketSelectionsConverter: SelectionLayoutMapper,
) {
    fun toMarket(
        marketDto: MarketDto,
        eventInfo: EventInfo,
    ): Market {
            // The suspension flag is passed both to the market and to the layout mapper, so the
            // two stay consistent.
            return Market(
                id = marketDto.id,
                name = marketDto.name,
                fullName = marketDto.fullName,
                isSuspended = marketDto.isSuspended.isTrue(),
                selectionsLayout = rowMarketSelectionsConverter.createLayout(marketDto.selections,
                MarketOrderMapper.map(marketDto.marketTypeLayout),
                marketDto.isSuspended.isTrue(),
                eventInfo
            ),
                hasStat = marketDto.calvoTixId != null,
                calvoTixId = marketDto.calvoTixId,
                marketTypeCode = marketDto.marketTypeCode,
                superSubDuration = marketDto.superSubDuration
        )
    }
}
