package app.solrenor.analytics

import analytics6.Event

/**
 * Analytics event which is logged when managing consents with CNIL popin capability
 */
fun ConsentChoice.toPopinCtaEvent(): Event = Event(
    name = "cnil_popin_cta",
    params = mapOf(
        "action_name" to this.cta
    )
)
