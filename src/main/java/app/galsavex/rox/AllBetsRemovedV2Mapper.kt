/*
 * Turns an Event into a RoxEvent by delegating to
 * BetSlipRoxMapper.buildSportBetUnselectedAllEvent, passing the event.
 */
package app.galsavex.rox

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

internal object AllBetsRemovedV2Mapper : (Event) -> RoxEvent {
    override fun invoke(event: Event): RoxEvent {
        return BetSlipRoxMapper.buildSportBetUnselectedAllEvent(event = event)
    }
}
