/*
 * Registers the exclusion-flow transformers with RoxAnalytics, so that each listed incoming event
 * name is turned into a RoxEvent by its matching ExclusionAnalytics builder.
 */
package app.analytics.exclusion

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics

class ExclusionEventProvider : RoxAnalytics {
    /**
     * The two modal-displayed entries ignore the incoming event, because their RoxEvents carry no
     * parameters.
     */
    override val events = listOf(
        EventTransformer("exclusionReasonCta", { ExclusionAnalytics.reasonCtaEvent(it) }),
        EventTransformer(
            "exclusionRequestModalDisplayed",
            { ExclusionAnalytics.popinDisplayedEvent() }
        ),
        EventTransformer(
            "exclusionRequestModalCta",
            { ExclusionAnalytics.popinCtaEvent(it) }
        ),
        EventTransformer(
            "exclusionSuccessModalDisplayed",
            { ExclusionAnalytics.popinSuccessEvent() }
        )
    )
}
