/*
 * Registers the two boom page event names with Rox transformers, and each mapper simply delegates
 * to the shared map() extension on Event.
 */
package app.winning.analytics

import analytics6.Event
import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics
import com.jaldavex.analytics.rox.RoxEvent
import com.jaldavex.analytics.rox.map

class BoomPageEventMappings : RoxAnalytics {

    /**
     * These names must equal the ones BoomPageAnalytics sends, because a misspelled or unlisted
     * name gets no transformer from this list.
     */
    override val events: List<EventTransformer> = listOf(
        EventTransformer("inapp_message_displayed", BoomPageDisplayedMapper),
        EventTransformer("inapp_message_cta", BoomPageCtaMapper)
    )

    /**
     * The mappers are stateless singletons, so this list holds a single shared instance of each.
     */
    private object BoomPageDisplayedMapper : (Event) -> RoxEvent  {
        override fun invoke(it: Event): RoxEvent {
            return it.map()
        }
    }

    private object BoomPageCtaMapper : (Event) -> RoxEvent  {
        override fun invoke(it: Event): RoxEvent {
            return it.map()
        }
    }

}
