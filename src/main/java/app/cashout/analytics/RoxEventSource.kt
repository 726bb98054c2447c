/*
 * Pairs each of the six cashout event names with the CashoutEventMapper method that turns that
 * Event into a RoxEvent, and exposes the pairs as the events list required by RoxAnalytics. Each
 * name must match the one CashoutAnalytics tracks.
 */
package app.cashout.analytics

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics

class RoxEventSource : RoxAnalytics {
    /**
     * The list is mutable, so transformers can be added or removed after construction.
     */
    override val events: MutableList<EventTransformer> = mutableListOf(
        EventTransformer(
            name = "try_cashout",
            transform = { event -> CashoutEventMapper.toTryCashoutEvent(event) },
        ),
        EventTransformer(
            name = "confirmation_cashout_displayed",
            transform = { event -> CashoutEventMapper.toConfirmationCashoutDisplayedEvent(event) },
        ),
        EventTransformer(
            name = "cashout_success",
            transform = { event -> CashoutEventMapper.toCashoutSuccessEvent(event) },
        ),
        EventTransformer(
            name = "cashout_refused",
            transform = { event -> CashoutEventMapper.toCashoutRefusedEvent(event) },
        ),
        EventTransformer(
            name = "cashout_reoffer_displayed",
            transform = { event -> CashoutEventMapper.toCashoutReofferDisplayedEvent(event) },
        ),
        EventTransformer(
            name = "cashout_reoffer_refused",
            transform = { event -> CashoutEventMapper.toCashoutReofferRefusedEvent(event) },
        ),
    )
}
