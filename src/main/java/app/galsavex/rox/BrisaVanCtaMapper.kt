package app.galsavex.rox

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

/**
 * Registered under "BrisaVanCta", which builds the share link event.
 */
internal object BrisaVanCtaMapper : (Event) -> RoxEvent {
    override fun invoke(event: Event): RoxEvent {
        return BetSlipRoxMapper.buildMybetShareLinkEvent(event = event)
    }
}
