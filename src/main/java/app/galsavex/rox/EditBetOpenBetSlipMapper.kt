/*
 * Maps any Event to the parameterless edit-bet banner event, ignoring its contents.
 */
package app.galsavex.rox

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

internal object EditBetOpenBetSlipMapper : (Event) -> RoxEvent {
    override fun invoke(event: Event): RoxEvent {
        return BetSlipRoxMapper.buildEditBetBannerCtaEvent()
    }
}
