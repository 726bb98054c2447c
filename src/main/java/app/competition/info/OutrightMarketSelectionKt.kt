package app.competition.info

import android.util.Pair
import app.alleto.SelectionData
import app.alleto.createOutcomeItem
import app.markets.MarketItem
import java.util.Date

/**
 * Invokes callback at most once. It does nothing when the market or the odd is not found, so the
 * caller gets no failure signal.
 */
fun List<MarketItem>.selectOutrightOdd(
    outrightCompetitionHeaderDomain: OutrightCompetitionHeaderDomain,
    marketId: Long,
    oddId: Long,
    oddViewPos: Pair<Int, Int>,
    marketDateFormatted: String?,
    outcomeBoostId: String?,
    callback: (SelectionData) -> Unit,
) {
    // Only Single items are searched. With duplicate ids, the first match wins.
    val filteredMarketItemSingle =
        this.filterIsInstance<MarketItem.Single>().firstOrNull { singleItem ->
            singleItem.id == marketId
        }
    val filteredSelection =
        filteredMarketItemSingle?.rowSelectionsLayout?.selections?.find { oddSelection ->
            oddSelection.oddsId == oddId
        }
    if (filteredMarketItemSingle != null && filteredSelection!= null){
        // startDate is the epoch and matchPeriods is empty, fixed rather than read from the item.
        // A missing eventId becomes 0, and the market id is passed as a string.
        callback(
            filteredSelection.createOutcomeItem(
                originalSelectionIdListAsString = marketId.toString(),
                competitionName = outrightCompetitionHeaderDomain.competitionName,
                competitionId = outrightCompetitionHeaderDomain.competitionId,
                eventId = filteredMarketItemSingle.eventId ?: 0L,
                marketName = filteredMarketItemSingle.marketNameContext,
                startDate = Date(0),
                matchPeriods = emptyList(),
                marketType = filteredMarketItemSingle.formattedName,
                viewCoordinates = oddViewPos,
                sportName = outrightCompetitionHeaderDomain.sportName,
                sportId = outrightCompetitionHeaderDomain.sportEnum.id,
                origin = marketDateFormatted,
                outcomeBoostId = outcomeBoostId,
                superSubDuration = filteredMarketItemSingle.superSubDuration,
            )
        )
    }
}
