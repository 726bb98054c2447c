package app.markets

/**
 * One tab of a props market (MarketItem.Props.propsMarkets): its title, its group id, the index of
 * the market shown first, and the single markets it holds.
 */
data class MarketViewHelper(
    val marketListId: String = "",
    val groupId: Long = 0L,
    val defaultMarketIndex: Int = 0,
    val singles: List<MarketItem.Single> = emptyList(),
)
