/*
 * Turns cancel-bet flow outcomes into named analytics events and passes each one to the inherited
 * trackEvent. Private mappers turn the free-bet flag and the error enum into the string values
 * these events carry. Every public method builds its event at call time and holds no state between
 * calls.
 */
package app.analytics.telmevel

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event
import app.bet.BetCanceled
import app.bet.BetCancellationError
import com.jaldavex.sdk.helpers.CurrencyManager

/**
 * Tracks the cancel-bet flow. The event names here must match the list in
 * BetCancellationRoxEventProvider to receive a mapping.
 */
class BetCancellationAnalytics(
    baseAnalyticsManager: AnalyticsManager,
    private val currencyManager: CurrencyManager,
) : AnalyticsTracker(baseAnalyticsManager) {

    /**
     * Returns "freebet" for true and "realMoney" for false, so stake_type only ever takes one of
     * these two values.
     */
    private fun mapStakeType(isFreeBet : Boolean): String {
        return if (isFreeBet) {
          "freebet"
        } else {
            "realMoney"
        }
    }

    /**
     * The exhaustive when stops compilation if a new BetCancellationError value is added. CANT_BET is
     * reported as "NO_MORE_CANCELATIONS", not under its own name.
     */
    private fun mapErrorType(error: BetCancellationError): String {
        return when(error) {
            BetCancellationError.NOT_ELIGIBLE -> "NOT_ELIGIBLE"
            BetCancellationError.CANT_BET -> "NO_MORE_CANCELATIONS"
        }
    }

    /**
     * Shared by the yes and no popup handlers, so both report under cancel_bet_popup_cta and
     * differ only in action_name.
     */
    private fun trackCancelPopupChoice(actionName: String) {
        trackEvent(Event("cancel_bet_popup_cta", mapOf(
            "action_name" to actionName
        )))
    }

    /**
     * The map is mutable so the optional next cancellation date can be added after it is built.
     * Stake and remaining count come from the server response, and the currency code is read from
     * currencyManager when this is called.
     */
    fun trackAcceptedBetCancellation(betId: String, isFreeBet: Boolean, response: BetCanceled) {
        val params : MutableMap<String, Any> = mutableMapOf(
            "bet_id" to betId,
            "stake" to response.stake,
            "currency_code" to currencyManager.currencyCode,
            "stake_type" to mapStakeType(isFreeBet),
            "remaining_cancelation_count" to response.remainingCancelations
        )
        // Copied to a local val so the null check smart-casts it. A Map<String, Any> cannot hold
        // null, so the key is left out when the response has no date.
        val nextCancelationDate = response.nextCancelationDate
        if(nextCancelationDate != null) {
            params["next_cancelation_date"] = nextCancelationDate
        }
        trackEvent(Event("accepted_cancel_bet", params))
    }

    fun trackErrorDisplayed(error: BetCancellationError) {
        trackEvent(Event("error_displayed", mapOf(
            "feature" to "canceled bet",
            "type_of_error" to mapErrorType(error)
        )))
    }

    fun trackCancelPopupDeclined() {
        trackCancelPopupChoice("no")
    }

    fun trackCancelPopupConfirmed() {
        trackCancelPopupChoice("yes")
    }

    fun trackCancelPopupDisplayed() {
        trackEvent(Event("cancel_bet_popup_displayed"))
    }

    /**
     * Same event name and feature as trackErrorDisplayed, but with a fixed "GENERIC" type that no
     * BetCancellationError value maps to.
     */
    fun trackGenericError() {
        trackEvent(Event("error_displayed", mapOf(
            "feature" to "canceled bet",
            "type_of_error" to "GENERIC"
        )))
    }

    companion object
}
