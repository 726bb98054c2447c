package app.solrenor.analytics

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics
import app.analytics.events.RoxEventMapper

class CnilAnalyticsConfig : RoxAnalytics {
    /**
     * These names match the ones built by toPopinCtaEvent and toPrivacyCenterCtaEvent; keep them
     * in sync.
     */
    override val events = listOf(
        EventTransformer(
            "cnil_popin_cta"
        ) { event -> RoxEventMapper.map(event) },
        EventTransformer(
            "cnil_privacy_center_cta"
        ) { event -> RoxEventMapper.map(event) }
    )
}
