/*
 * Converts analytics Events for the six cashout actions into RoxEvents. Each method copies a fixed
 * set of params into a new HashMap and attaches a hard-coded Rox event name. The methods never
 * check event.name; RoxEventSource chooses which one runs. A missing key is copied in as a null
 * value rather than skipped, and a null params map gives an empty parameter map.
 */
package app.cashout.analytics

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

object CashoutEventMapper {
    fun toTryCashoutEvent(event: Event): RoxEvent {
        // A fresh map on each call means any param not named below is dropped from the RoxEvent.
        val params = HashMap<String, Any?>()

        event.params?.let {
            params["bet_id"] = it["bet_id"]
            params["cashout_amount"] = it["cashout_amount"]
        }

        // The name is fixed here, not copied from event.name, so it stays correct only while
        // RoxEventSource routes the matching event to this method.
        return RoxEvent(
            name = "try_cashout",
            parameters = params,
        )
    }

    fun toConfirmationCashoutDisplayedEvent(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()

        event.params?.let {
            params["bet_id"] = it["bet_id"]
            params["cashout_amount"] = it["cashout_amount"]
        }

        return RoxEvent(
            name = "confirmation_cashout_displayed",
            parameters = params,
        )
    }

    fun toCashoutSuccessEvent(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()

        event.params?.let {
            params["bet_id"] = it["bet_id"]
            params["cashout_amount"] = it["cashout_amount"]
            // A success event tracked without a previous amount has only two params, but this line
            // still stores old_cashout_amount as null, so the RoxEvent gets three keys.
            params["old_cashout_amount"] = it["old_cashout_amount"]
        }

        return RoxEvent(
            name = "cashout_success",
            parameters = params,
        )
    }

    fun toCashoutRefusedEvent(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()

        event.params?.let {
            params["bet_id"] = it["bet_id"]
            params["cashout_amount"] = it["cashout_amount"]
        }

        return RoxEvent(
            name = "cashout_refused",
            parameters = params,
        )
    }

    fun toCashoutReofferDisplayedEvent(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()

        event.params?.let {
            params["bet_id"] = it["bet_id"]
            params["cashout_amount"] = it["cashout_amount"]
            params["old_cashout_amount"] = it["old_cashout_amount"]
        }

        return RoxEvent(
            name = "cashout_reoffer_displayed",
            parameters = params,
        )
    }

    fun toCashoutReofferRefusedEvent(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()

        event.params?.let {
            params["bet_id"] = it["bet_id"]
            params["cashout_amount"] = it["cashout_amount"]
            params["old_cashout_amount"] = it["old_cashout_amount"]
        }

        return RoxEvent(
            name = "cashout_reoffer_refused",
            parameters = params,
        )
    }
}
