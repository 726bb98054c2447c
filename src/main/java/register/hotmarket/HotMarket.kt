/*
 * Holds one market's selections, title, order and bet count, each defaulting to empty or zero.
 */
package register.hotmarket

import app.markets.MarketSelection

data class HotMarket(val marketSelections: List<MarketSelection> = emptyList(), val marketTitle: String = "", val order: Int = 0, val betCount: Int = 0)
