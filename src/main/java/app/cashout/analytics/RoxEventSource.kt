package app.cashout.analytics

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics

/**
 * Registers one transformer per cashout event. Each typeEvent string equals both the name
 * CashoutAnalytics emits and the event_type the matching mapper function sets.
 */
class RoxEventSource : RoxAnalytics {
    /**
     * Mutable list, so further transformers can be appended after construction.
     */
    override val events: MutableList<EventTransformer> = mutableListOf(
        EventTransformer(
            typeEvent = "try_cashout",
            transform = { event -> CashoutEventMapper.toTryCashoutEvent(event) },
        ),
        EventTransformer(
            typeEvent = "confirmation_cashout_displayed",
            transform = { event -> CashoutEventMapper.toConfirmationCashoutDisplayedEvent(event) },
        ),
        EventTransformer(
            typeEvent = "cashout_success",
            transform = { event -> CashoutEventMapper.toCashoutSuccessEvent(event) },
        ),
        EventTransformer(
            typeEvent = "cashout_refused",
            transform = { event -> CashoutEventMapper.toCashoutRefusedEvent(event) },
        ),
        EventTransformer(
            typeEvent = "cashout_reoffer_displayed",
            transform = { event -> CashoutEventMapper.toCashoutReofferDisplayedEvent(event) },
        ),
        EventTransformer(
            typeEvent = "cashout_reoffer_refused",
            transform = { event -> CashoutEventMapper.toCashoutReofferRefusedEvent(event) },
        ),
    )
}
