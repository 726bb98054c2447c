package model

/**
 * Asks for the description tooltip of one market: by its description id on the new offering
 * platform, else by its market type id.
 */
data class MarketTooltipRequest(
    val marketId: Long,
    val title: String,
    val marketTypeId: Long?,
)
