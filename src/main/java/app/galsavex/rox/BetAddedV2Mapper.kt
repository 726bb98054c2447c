/*
 * Turns an Event into a RoxEvent by delegating to BetSlipRoxMapper.buildSportBetSelectedEvent,
 * passing the event.
 */
package app.galsavex.rox

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

internal object BetAddedV2Mapper : (Event) -> RoxEvent {
    override fun invoke(event: Event): RoxEvent {
        return BetSlipRoxMapper.buildSportBetSelectedEvent(event = event)
    }
}
