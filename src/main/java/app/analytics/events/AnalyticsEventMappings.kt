package app.analytics.events

import analytics6.Event
import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics
import com.jaldavex.analytics.rox.RoxEvent

class AnalyticsEventMappings : RoxAnalytics {
    /**
     * Keys are origin event names. The emitted name can differ, as "sportListItemCta" becomes
     * "sports_list_item_cta".
     */
    override val sportEventMappers: List<EventTransformer<Event, RoxEvent>> = listOf(
            EventTransformer("sportListItemCta") { RoxEventMapper.mapSportListItemCta(it) },
            EventTransformer("sportItemCta") { RoxEventMapper.mapSportItemCta(it) },
            EventTransformer("openScreen") { RoxEventMapper.mapOpenScreen(it) },
            EventTransformer("depositSuccess") { RoxEventMapper.mapDepositSuccess(it) },
            EventTransformer("sessionStatement") { RoxEventMapper.mapSessionStatement(it) },
        )
    override val ignoredEvents: List<String> = emptyList()
}
