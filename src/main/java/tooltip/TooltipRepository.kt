package tooltip

import kotlinx.coroutines.flow.Flow

/**
 * The help text of a market, by market id; the flow may emit null when the market has none.
 */
interface TooltipRepository {
    fun observeTooltip(marketId: Long): Flow<String?>
}
