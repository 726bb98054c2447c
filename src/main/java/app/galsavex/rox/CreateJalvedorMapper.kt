/*
 * Turns an Event into a RoxEvent by delegating to BetSlipRoxMapper.buildCreateJalvedorEvent,
 * passing the event.
 */
package app.galsavex.rox

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

internal object CreateJalvedorMapper : (Event) -> RoxEvent {
    override fun invoke(event: Event): RoxEvent {
        return BetSlipRoxMapper.buildCreateJalvedorEvent(event = event)
    }
}
