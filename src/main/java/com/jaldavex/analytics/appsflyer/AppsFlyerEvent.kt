package com.jaldavex.analytics.appsflyer

import analytics6.Event
import analytics6.EventPayload
import java.util.Locale
import user.UserData

/**
 * An event as it is logged to AppsFlyer: its AppsFlyer name and parameters (null when it has
 * none).
 */
data class AppsFlyerEvent(
    val name: String,
    val params: Map<String, Any?>?,
) : EventPayload {

    /**
     * The app's own account events under AppsFlyer's names, with the user id, amount and currency
     * under AppsFlyer's keys, as the stake events send them.
     */
    companion object {
        fun withdrawal(event: Event): AppsFlyerEvent {
            val params = HashMap<String, Any?>(3)
            event.params?.let {
                params["af_customer_user_id"] = it["userId"]
                params["af_revenue"] = it["amount"]
                params["af_currency"] = it["currency"]
            }
            return AppsFlyerEvent("af_withdrawal", params)
        }

        fun customerRegistered(event: Event): AppsFlyerEvent =
            AppsFlyerEvent("af_complete_registration", userIdParams(event))

        fun customerLoggedIn(event: Event): AppsFlyerEvent =
            AppsFlyerEvent("af_login", userIdParams(event))

        /**
         * The user comes from the last "user" data event (none before it); a first deposit is
         * its own event.
         */
        fun depositSuccess(event: Event, userData: UserData?): AppsFlyerEvent {
            val params = HashMap<String, Any?>(3)
            if (userData != null) {
                params["af_customer_user_id"] = userData.userId
                params["af_currency"] = userData.currency?.uppercase(Locale.ROOT)
            }
            var name = "af_purchase"
            event.params?.let {
                params["af_revenue"] = it["amount"]
                if ((it["isFirstDeposit"] as? String)?.toBoolean() == true) {
                    name = "af_1stpurchase"
                }
            }
            return AppsFlyerEvent(name, params)
        }

        private fun userIdParams(event: Event): Map<String, Any?> =
            HashMap<String, Any?>(1).apply {
                event.params?.let { put("af_customer_user_id", it["userId"]) }
            }
    }
}
