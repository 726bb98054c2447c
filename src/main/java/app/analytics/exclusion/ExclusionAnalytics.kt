/*
 * Builds the RoxEvent objects for the exclusion flow, copying chosen values from an incoming
 * Event's params into the parameter names each event expects.
 */
package app.analytics.exclusion

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

object ExclusionAnalytics {
    fun reasonCtaEvent(event: Event): RoxEvent = RoxEvent(
        name = "reason_exclusion_cta",
        parameters = hashMapOf<String, Any?>().apply {
            // When params is null, the event is sent with an empty parameter map; otherwise
            // reasonType is stored under profil_type.
            event.params?.let { this["profil_type"] = it["reasonType"] }
        }
    )

    fun popinDisplayedEvent(): RoxEvent = RoxEvent(
        name = "exclusion_popin_displayed",
    )

    fun popinCtaEvent(event: Event): RoxEvent = RoxEvent(
        name = "exclusion_popin_cta",
        parameters = hashMapOf<String, Any?>().apply {
            event.params?.let { this["action_name"] = mapActionName(it["actionName"]) }
        }
    )

    /**
     * Any value other than the two known CTA identifiers, including null, maps to null, so
     * action_name is then stored as null.
     */
    private fun mapActionName(actionName: Any?): String? = when (actionName) {
        "exclusionRequestModalPositiveCta" -> "exclusion"
        "exclusionRequestModalNegativeCta" -> "cancel"
        else -> null
    }

    fun popinSuccessEvent(): RoxEvent = RoxEvent(
        name = "exclusion_popin_success",
    )
}
