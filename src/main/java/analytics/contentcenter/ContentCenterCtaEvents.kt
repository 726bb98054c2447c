/*
 * Registers one transformer that turns events named "contentCenterCta" into Rox events through
 * ContentCenterCtaMapper.
 */
package analytics.contentcenter

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics

class ContentCenterCtaEvents : RoxAnalytics {
    override val events: List<EventTransformer> = listOf(
        EventTransformer("contentCenterCta") { ContentCenterCtaMapper.toAnalyticsEvent(it) }
    )
}
