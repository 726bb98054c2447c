/*
 * Turns a DataEvent into a RoxEvent via BetSlipRoxMapper.buildReOfferRefusedEvent;
 * JalvedorRoxEvents reaches it through a DataEvent cast.
 */
package app.galsavex.rox

import analytics6.DataEvent
import com.jaldavex.analytics.rox.RoxEvent

internal object ReOfferRefusedV2Mapper : (DataEvent) -> RoxEvent {
    override fun invoke(event: DataEvent): RoxEvent {
        return BetSlipRoxMapper.buildReOfferRefusedEvent(dataEvent = event)
    }
}
