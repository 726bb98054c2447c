/*
 * Lists the winning event names with their Rox transformers, so those three names from
 * WinningAnalytics each have a mapper. All three mappers simply call the shared map() extension.
 */
package app.winning.analytics

import analytics6.Event
import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics
import com.jaldavex.analytics.rox.RoxEvent
import com.jaldavex.analytics.rox.map

class WinningEventMappings : RoxAnalytics {

    /**
     * The order here does not follow the tracker's method order, and each name must match
     * WinningAnalytics exactly or that event gets no transformer from this list.
     */
    override val events: List<EventTransformer> = listOf(
        EventTransformer("winning_recap", WinningRecapMapper),
        EventTransformer("winning_progress", WinningProgressMapper),
        EventTransformer("postdigest_share", PostdigestShareMapper)
    )

    private object WinningRecapMapper : (Event) -> RoxEvent  {
        override fun invoke(it: Event): RoxEvent {
            return it.map()
        }
    }

    private object WinningProgressMapper : (Event) -> RoxEvent  {
        override fun invoke(it: Event): RoxEvent {
            return it.map()
        }
    }

    /**
     * Like the other two mappers, this one keeps no state, and the shared map() extension does all
     * the conversion.
     */
    private object PostdigestShareMapper : (Event) -> RoxEvent  {
        override fun invoke(it: Event): RoxEvent {
            return it.map()
        }
    }

}
