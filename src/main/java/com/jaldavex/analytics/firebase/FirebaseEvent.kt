/*
 * Turns generic analytics events into Firebase event names and parameter maps. Each factory reads
 * the source event's params map, and for purchases the current user too, then wraps the result in
 * a FirebaseEvent that the tracker logs. The factories never return null. A missing params map
 * gives an event with an empty map.
 */
package com.jaldavex.analytics.firebase

import analytics6.Event
import analytics6.EventPayload
import java.util.HashMap
import java.util.Locale
import user.UserData

/**
 * params may be null, in which case FirebaseTracker.postEvent logs the event with no bundle.
 */
class FirebaseEvent(val name: String, val params: Map<String, Any?>?) : EventPayload {

    companion object {

        fun createPurchaseEvent(event: Event, userData: UserData?): FirebaseEvent {
            val params = HashMap<String, Any?>(3)

            // Add userData if available
            if (userData != null) {
                params.put("fbase_customer_user_id", userData.userId)
                // Locale.ROOT keeps the upper-casing independent of the device language. A null
                // currency stays null.
                params.put("currency", userData.currency?.uppercase(Locale.ROOT))
            }
            // Add event attributes
            var name = "fbase_purchase"
            val eventParams = event.params
            if (eventParams != null) {
                params.put("value", eventParams["amount"].toString().toDoubleOrNull())
                // Only a String value reading "true" in any letter case switches the name. A
                // Boolean true fails the cast and keeps fbase_purchase.
                if ((eventParams["isFirstDeposit"] as? String)?.toBoolean() == true) {
                    name = "fbase_1stpurchase"
                }
            }
            return FirebaseEvent(name, params)
        }

        fun createLoginEvent(event: Event): FirebaseEvent {
            val params = HashMap<String, Any?>(1)

            val eventParams = event.params
            if (eventParams != null) {
                params.put("fbase_customer_user_id", eventParams["userId"])
            }
            return FirebaseEvent("fbase_login", params)
        }

        fun createRegistrationEvent(event: Event): FirebaseEvent {
            val params = HashMap<String, Any?>(1)

            val eventParams = event.params
            if (eventParams != null) {
                params.put("fbase_customer_user_id", eventParams["userId"])
            }
            return FirebaseEvent("fbase_complete_registration", params)
        }

        fun createWithdrawalEvent(event: Event): FirebaseEvent {
            val params = HashMap<String, Any?>(3)

            val eventParams = event.params
            if (eventParams != null) {
                params.put("fbase_customer_user_id", eventParams["userId"])
                params.put("value", eventParams["amount"].toString().toDoubleOrNull())
                params.put("currency", eventParams["currency"])
            }
            return FirebaseEvent("fbase_withdrawal", params)
        }
    }

    override fun toString(): String {
        return "FirebaseEvent{" +
                "name='" +
                name +
                '\''.toString() +
                ", params=" +
                params +
                '}'.toString()
    }
}
