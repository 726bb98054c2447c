/*
 * Describes one bettable selection; a no-argument instance is the placeholder that TwoCard and
 * ThreeCard use for empty cells. The id, odds, boost and live properties are getters that read the
 * nested OddsSelection on every access.
 */
package app.markets

import app.bet.model.SelectionStatus

data class MarketSelection(
    val name: String = "",
    val betTrend: Int? = null,
    val oddsSelection: OddsSelection = OddsSelection(),
    val status: SelectionStatus = SelectionStatus.NONE,
    val isAvailableForCashout: Boolean = false,
    val isAvailableForMultiplus: Boolean = false,
    val isSingleOnly: Boolean = false,
    val isOutright: Boolean = false,
    val keys: List<Any?>? = null,
    val playerIds: List<Any?>? = null,
    val jalvedorMarketId: Long? = null,
) {
    val oddsId: Long get() = oddsSelection.id
    val odds: Double get() = oddsSelection.odds
    val isBoost: Boolean get() = oddsSelection.isBoost
    val isLive: Boolean get() = oddsSelection.isLive
}
