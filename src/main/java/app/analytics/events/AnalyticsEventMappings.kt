/*
 * Pairs each incoming event name with a transformer that hands the event to the matching
 * RoxEventMapper function, which builds the outgoing RoxEvent.
 */
package app.analytics.events

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics

class AnalyticsEventMappings : RoxAnalytics {
    /**
     * Each name string must equal the emitted event's name exactly; a name missing from this list
     * gets no transformer here.
     */
    override val events: List<EventTransformer> = listOf(
            EventTransformer("sportListItemCta") { RoxEventMapper.mapSportListItemCta(it) },
            EventTransformer("sportItemCta") { RoxEventMapper.mapSportItemCta(it) },
            EventTransformer("openScreen") { RoxEventMapper.mapOpenScreen(it) },
            EventTransformer("depositSuccess") { RoxEventMapper.mapDepositSuccess(it) },
            EventTransformer("sessionStatement") { RoxEventMapper.mapSessionStatement(it) },
        )
    val ignoredEvents: List<String> = emptyList()
}
