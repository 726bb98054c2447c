/*
 * Turns an Event into a RoxEvent by delegating to
 * BetSlipRoxMapper.buildSuggestedBetDisplayedEvent, passing the incoming event.
 */
package app.galsavex.rox

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

internal object SuggestedBetsDisplayedMapper : (Event) -> RoxEvent {
    override fun invoke(event: Event): RoxEvent {
        return BetSlipRoxMapper.buildSuggestedBetDisplayedEvent(event = event)
    }
}
