/*
 * Exposes two event transformers, each mapping a CTA event name to a RoxEvent with the same name.
 */
package invite.analytics

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics
import com.jaldavex.analytics.rox.RoxEvent

class CtaEventsProvider : RoxAnalytics {

    private val eventList = listOf(
            EventTransformer("share_invite_cta") { RoxEvent("share_invite_cta") },
            EventTransformer("finalize_registration_cta") { RoxEvent("finalize_registration_cta") }
    )

    /**
     * Returns the same list built once at construction.
     */
    override val events: List<EventTransformer> get() = eventList
}
