package app.solrenor.analytics

import analytics6.Event

/**
 * Analytics event which is logged when managing consents with CNIL privacy center capability
 */
fun ConsentPrompt.toPrivacyCenterCtaEvent(): Event = Event(
    name = "cnil_privacy_center_cta",
    params = mapOf(
        "action_name" to this.cta
    )
)
