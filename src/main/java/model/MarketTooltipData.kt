package model

/**
 * A loaded market tooltip: the market's title and its description, as the match page shows it.
 */
data class MarketTooltipData(
    val title: String,
    val message: String?,
)
