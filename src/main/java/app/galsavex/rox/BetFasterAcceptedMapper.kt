/*
 * Turns an Event into a RoxEvent by delegating to
 * BetSlipRoxMapper.buildReOfferAcceptedSettingEvent, passing the event.
 */
package app.galsavex.rox

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

internal object BetFasterAcceptedMapper : (Event) -> RoxEvent {
    override fun invoke(event: Event): RoxEvent {
        return BetSlipRoxMapper.buildReOfferAcceptedSettingEvent(event = event)
    }
}
