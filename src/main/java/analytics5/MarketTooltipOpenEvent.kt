/*
 * Holds an opened tooltip's market type and its sport, which may be null.
 */
package analytics5

data class MarketTooltipOpenEvent(
    val marketType: Long,
    val sportId: String?,
)
