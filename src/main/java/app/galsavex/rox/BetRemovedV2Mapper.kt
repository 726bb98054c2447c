/*
 * Turns an Event into a RoxEvent by delegating to BetSlipRoxMapper.buildSportBetUnselectedEvent,
 * passing the event.
 */
package app.galsavex.rox

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

internal object BetRemovedV2Mapper : (Event) -> RoxEvent {
    override fun invoke(event: Event): RoxEvent {
        return BetSlipRoxMapper.buildSportBetUnselectedEvent(event = event)
    }
}
