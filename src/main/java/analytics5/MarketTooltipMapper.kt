/*
 * Builds the tooltip_market_type analytics event from a tooltip-open event and sends both fields
 * as strings.
 */
package analytics5

import analytics6.Event

fun MarketTooltipOpenEvent.toEvent(): Event {
    return Event(
        "tooltip_market_type",
        mapOf(
            "market_type_id" to marketType.toString(),
            // "-1" stands for an unknown sport
            "sport_id" to (sportId ?: "-1")
        )
    )
}
