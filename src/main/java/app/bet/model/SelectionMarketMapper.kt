/*
 * Copies the market and selection ids from the API object unchanged.
 */
package app.bet.model

import com.jaldavex.galsavex.api.SelectionMarketDto
import com.jaldavex.galsavex.domain.models.SelectionMarket

fun SelectionMarketDto.toSelectionMarket() = SelectionMarket(
    marketId = marketId,
    selectionId = selectionId
)
