/*
 * Turns a tapped outright odd into cart selection data by finding its Single market and selection,
 * building a single outcome item enriched from the header, and passing it to the callback, which
 * is never called if either lookup fails.
 */
package app.competition.info

import android.util.Pair
import app.cart.CartSelectionData
import jalvedor.createSingleOutcomeItem
import app.markets.MarketItem
import java.util.Date

fun List<MarketItem>.selectOutrightOdd(
    outrightCompetitionHeaderDomain: OutrightCompetitionHeaderDomain,
    marketId: Long,
    oddId: Long,
    oddViewPos: Pair<Int, Int>,
    marketDateFormatted: String?,
    outcomeBoostId: String?,
    callback: (CartSelectionData) -> Unit,
) {
    // Only Single items are searched, and the first one whose id matches wins.
    val filteredMarketItemSingle =
        this.filterIsInstance<MarketItem.Single>().firstOrNull { singleItem ->
            singleItem.id == marketId
        }
    // This is null when the market is missing or has no row layout or selections.
    val filteredSelection =
        filteredMarketItemSingle?.rowSelectionsLayout?.selections?.find { oddSelection ->
            oddSelection.oddsId == oddId
        }
    if (filteredMarketItemSingle != null && filteredSelection!= null){
        // The Int second coordinate becomes a Float, isBoosted is true for any non-null boost id,
        // and the built selection is then copied with the header's competition and sport names.
        callback(
            filteredSelection.createSingleOutcomeItem(
                marketId = marketId.toString(),
                marketName = filteredMarketItemSingle.marketNameContext,
                competitionId = outrightCompetitionHeaderDomain.competitionId,
                matchId = filteredMarketItemSingle.matchId ?: 0L,
                matchName = filteredMarketItemSingle.eventInfo.name.orEmpty(),
                matchDate = Date(0),
                contestants = emptyList(),
                marketNameInAppearance = filteredMarketItemSingle.formattedName,
                oddViewPos = Pair(oddViewPos.first, oddViewPos.second.toFloat()),
                sportId = outrightCompetitionHeaderDomain.sportEnum.id,
                style = null,
                tracking = marketDateFormatted,
                status = null,
                section = null,
                isBoosted = outcomeBoostId != null,
                superSubDuration = filteredMarketItemSingle.superSubDuration,
            ).let { it.copy(selection = it.selection.copy(competitionName = outrightCompetitionHeaderDomain.competitionName, sportName = outrightCompetitionHeaderDomain.sportName)) }
        )
    }
}
