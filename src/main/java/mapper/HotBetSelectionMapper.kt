package mapper

import app.cart.CartSelectionData
import app.markets.MarketSelection
import com.jaldavex.galsavex.domain.models.Selection

/**
 * The cart item of a hot market selection clicked during streaming: a live selection of the
 * given match and market, seen while watching the stream.
 */
fun MarketSelection.toBettingSlipSelection(matchId: Long, marketName: String): CartSelectionData? =
    CartSelectionData(
        selection = Selection(
            id = oddsId,
            isLive = isLive,
            odds = odds,
            status = status,
            isBoosted = isBoost,
            isAvailableForCashout = isAvailableForCashout,
            isAvailableForMultiplus = isAvailableForMultiplus,
            isSingleOnly = isSingleOnly,
            isOutright = isOutright,
            keys = keys?.map { it.toString() },
            name = name,
            matchId = matchId,
            marketName = marketName,
            marketId = jalvedorMarketId?.toString().orEmpty(),
        ),
        isWatchingStreaming = true,
    )
