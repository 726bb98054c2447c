package app.markets

/**
 * One tab of a group of groups (MarketItem.GroupOfGroup.marketContainers): its name and the single
 * markets it holds.
 */
data class MarketSummary(
    val name: String = "",
    val singles: List<MarketItem.Single> = emptyList(),
)
