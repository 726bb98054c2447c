package app.analytics.telmevel

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

internal object EventMapper {
    /**
     * Name and params pass through unchanged, so the event keeps the names BetCancellationAnalytics gave
     * it.
     */
    fun toRoxEvent(event: Event): RoxEvent {
        return RoxEvent(event.name, event.params)
    }
}
