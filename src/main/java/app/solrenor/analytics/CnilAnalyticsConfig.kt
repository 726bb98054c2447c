/*
 * Registers analytics transformers for the two CNIL event names, and each transformer maps its
 * event through the library's map extension. These names match the ones that toPopinCtaEvent and
 * toPrivacyCenterCtaEvent put on their events.
 */
package app.solrenor.analytics

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics
import com.jaldavex.analytics.rox.map

class CnilAnalyticsConfig : RoxAnalytics {
    override val events = listOf(
        EventTransformer(
            "cnil_popin_cta"
        ) { event -> event.map() },
        EventTransformer(
            "cnil_privacy_center_cta"
        ) { event -> event.map() }
    )
}
