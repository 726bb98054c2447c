package app.offering.market

import app.bet.model.SelectionStatus
import app.markets.MarketSelection
import app.markets.OddsSelection
import com.jaldavex.core.offer.data.dto.SelectionDto

/**
 * Turns an offering selection into the market's selection. Flags the response leaves out read as
 * false and an unknown status as NONE.
 */
class SelectionMapper {

    fun map(dto: SelectionDto, isLive: Boolean): MarketSelection {
        val status = SelectionStatus.entries.firstOrNull { it.value == dto.status } ?: SelectionStatus.NONE
        return MarketSelection(
            name = dto.name,
            betTrend = dto.betTrend,
            oddsSelection = OddsSelection(
                id = dto.id,
                name = dto.name,
                odds = dto.odds,
                isBoost = dto.isEligibleBoost == true,
                isSuspended = status == SelectionStatus.SUSPENDED,
                isLive = isLive,
            ),
            status = status,
            isAvailableForCashout = dto.isCashoutable == true,
            isSingleOnly = dto.isSingleOnly == true,
            isOutright = dto.isOutright == true,
            keys = dto.keys,
        )
    }
}
