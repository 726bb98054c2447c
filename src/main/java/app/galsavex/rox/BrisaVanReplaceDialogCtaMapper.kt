package app.galsavex.rox

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

/**
 * Registered under "BrisaVanReplaceDialogCta", which builds the replace popup CTA event.
 */
internal object BrisaVanReplaceDialogCtaMapper : (Event) -> RoxEvent {
    override fun invoke(event: Event): RoxEvent {
        return BetSlipRoxMapper.buildReplacePopupCtaEvent(event = event)
    }
}
