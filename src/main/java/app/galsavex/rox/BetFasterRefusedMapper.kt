/*
 * Turns an Event into a RoxEvent by delegating to
 * BetSlipRoxMapper.buildReOfferDeclinedSettingEvent, passing the event.
 */
package app.galsavex.rox

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

internal object BetFasterRefusedMapper : (Event) -> RoxEvent {
    override fun invoke(event: Event): RoxEvent {
        return BetSlipRoxMapper.buildReOfferDeclinedSettingEvent(event = event)
    }
}
