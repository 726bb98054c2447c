package app.analytics.telmevel

import analytics6.Event
import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics

class BetCancellationRoxEventProvider: RoxAnalytics {
    /**
     * Every name here must match an event emitted by BetCancellationAnalytics. An event that is added
     * there without an entry here gets no mapping.
     */
    override val events: List<EventTransformer> =
        listOf(
            EventTransformer(
                "cancel_bet_popup_displayed",
                { EventMapper.toRoxEvent(it as Event) }
            ),
            EventTransformer(
                "cancel_bet_popup_cta",
                { EventMapper.toRoxEvent(it as Event) }
            ),
            EventTransformer(
                "error_displayed",
                { EventMapper.toRoxEvent(it as Event) }
            ),
            EventTransformer(
                "accepted_cancel_bet",
                { EventMapper.toRoxEvent(it as Event) }
            )
        )
}
