/*
 * Names a market sub-category, where id, name and each market may be null.
 */
package match.header

import app.markets.MarketItem

data class SubCategory(
    val id: String?,
    val name: String?,
    val markets: List<MarketItem?>
)
