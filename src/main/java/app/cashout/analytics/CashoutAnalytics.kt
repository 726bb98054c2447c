/*
 * Records cashout events through the inherited trackEvent, with each method building one Event
 * from a fixed snake_case name and a params map. Every event carries bet_id and cashout_amount,
 * and the BigDecimal amounts are sent as strings. Both reoffer events carry old_cashout_amount,
 * and the success event carries it when one is given. CashoutEventMapper looks params up by these
 * same keys, and RoxEventSource registers these same names, so a rename here must be made in all
 * three places.
 */
package app.cashout.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event
import java.math.BigDecimal

/**
 * Cashout Analytics Tracker
 */
class CashoutAnalytics(
    baseAnalyticsManager: AnalyticsManager,
) : AnalyticsTracker(baseAnalyticsManager) {
    /**
     * Amounts use BigDecimal.toString(), which can give scientific notation; for example,
     * BigDecimal("1E+2") is sent as "1E+2", not "100".
     */
    fun trackCashoutRefused(betId: String, cashoutAmount: BigDecimal) {
        trackEvent(
            Event(
                name = "cashout_refused",
                params =
                mapOf(
                    "bet_id" to betId,
                    "cashout_amount" to cashoutAmount.toString(),
                ),
            ),
        )
    }

    /**
     * oldCashoutAmount is optional. When it is null, the key is left out of the map (two entries)
     * rather than sent as null; otherwise the map has three entries.
     */
    fun trackCashoutSuccess(betId: String, cashoutAmount: BigDecimal, oldCashoutAmount: BigDecimal?) {
        trackEvent(
            Event(
                name = "cashout_success",
                params = oldCashoutAmount?.let {
                    mapOf(
                        "bet_id" to betId,
                        "cashout_amount" to cashoutAmount.toString(),
                        "old_cashout_amount" to oldCashoutAmount.toString(),
                    )
                } ?: mapOf(
                    "bet_id" to betId,
                    "cashout_amount" to cashoutAmount.toString(),
                ),
            ),
        )
    }

    fun trackConfirmationCashoutDisplayed(betId: String, cashoutAmount: BigDecimal) {
        trackEvent(
            Event(
                name = "confirmation_cashout_displayed",
                params =
                mapOf(
                    "bet_id" to betId,
                    "cashout_amount" to cashoutAmount.toString(),
                ),
            ),
        )
    }

    /**
     * Unlike success, both reoffer events require the previous amount, so old_cashout_amount is
     * always present in them.
     */
    fun trackCashoutReofferDisplayed(betId: String, cashoutAmount: BigDecimal, oldCashoutAmount: BigDecimal) {
        trackEvent(
            Event(
                name = "cashout_reoffer_displayed",
                params =
                mapOf(
                    "bet_id" to betId,
                    "cashout_amount" to cashoutAmount.toString(),
                    "old_cashout_amount" to oldCashoutAmount.toString(),
                ),
            ),
        )
    }

    fun trackCashoutReofferRefused(betId: String, cashoutAmount: BigDecimal, oldCashoutAmount: BigDecimal) {
        trackEvent(
            Event(
                name = "cashout_reoffer_refused",
                params =
                mapOf(
                    "bet_id" to betId,
                    "cashout_amount" to cashoutAmount.toString(),
                    "old_cashout_amount" to oldCashoutAmount.toString(),
                ),
            ),
        )
    }

    fun trackTryCashout(betId: String, cashoutAmount: BigDecimal) {
        trackEvent(
            Event(
                name = "try_cashout",
                params =
                mapOf(
                    "bet_id" to betId,
                    "cashout_amount" to cashoutAmount.toString(),
                ),
            ),
        )
    }

    companion object
}
