/*
 * Turns an Event into a RoxEvent by delegating to BetSlipRoxMapper.buildDismissBetSlipEvent,
 * passing the event.
 */
package app.galsavex.rox

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

internal object RecapCloseCtaV2Mapper : (Event) -> RoxEvent {
    override fun invoke(event: Event): RoxEvent {
        return BetSlipRoxMapper.buildDismissBetSlipEvent(event = event)
    }
}
