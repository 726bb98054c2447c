/*
 * Builds a MarketItem.Single from a MarketDto with a smaller field set than
 * GroupMarketConverter.toMarket. The name comes straight from the DTO, and the row layout comes
 * from SelectionLayoutMapper. MarketItem.Single fields not passed here take their constructor
 * defaults.
 */
package app.match.mapping

import app.markets.EventInfo
import app.markets.MarketItem
import com.jaldavex.core.offer.data.dto.MarketDto
import com.jaldavex.sdk.extension.isTrue
import marketlayout.MarketOrderMapper

class MarketConverter(
    private val rowMarketSelectionsConverter: SelectionLayoutMapper,
) {
    fun toMarket(
        marketDto: MarketDto,
        eventInfo: EventInfo,
    ): MarketItem.Single {
            // The suspension flag is read twice, once for the item and once for the layout
            // builder. The row order is taken from MarketOrderMapper.map of the DTO's
            // marketTypeLayout.
            return MarketItem.Single(
                id = marketDto.id,
                formattedName = marketDto.name,
                fullName = marketDto.fullName.orEmpty(),
                isSuspended = marketDto.isSuspended.isTrue(),
                rowSelectionsLayout = rowMarketSelectionsConverter.createLayout(marketDto.selections,
                MarketOrderMapper.map(marketDto.marketTypeLayout),
                marketDto.isSuspended.isTrue(),
                eventInfo
            ),
                hasMarketDescription = marketDto.marketDescriptionId != null,
                marketDescriptionId = marketDto.marketDescriptionId,
                marketTypeCategory = marketDto.marketTypeCode,
                superSubDuration = marketDto.superSubDuration
        )
    }
}
