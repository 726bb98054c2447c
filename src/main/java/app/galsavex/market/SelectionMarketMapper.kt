package app.galsavex.market

import com.jaldavex.galsavex.api.SelectionMarketDto
import com.jaldavex.galsavex.domain.models.SelectionMarket

/**
 * A combo's market/selection pair in the form the bet requests send.
 */
object SelectionMarketMapper {

    fun toSelectionMarketDto(market: SelectionMarket): SelectionMarketDto =
        SelectionMarketDto(marketId = market.marketId, selectionId = market.selectionId)
}
