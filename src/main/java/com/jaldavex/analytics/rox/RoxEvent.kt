package com.jaldavex.analytics.rox

import analytics6.Event
import analytics6.EventPayload

/**
 * One event for Rox: its name, its parameters and the keys sent without the user's consent.
 */
data class RoxEvent(
    val name: String,
    val parameters: Map<String, Any?>? = null,
    val consents: List<String> = emptyList(),
) : EventPayload {

    /**
     * The app's own events under their Rox names. Each passes its event's params on, with the
     * camelCase keys in Rox's snake_case (userId -> user_id), in a mutable map.
     */
    companion object {
        fun registerCta(event: Event) = from("register_cta", event)

        fun withdrawal(event: Event) = from("withdrawal", event)

        fun accountValidation(event: Event) = from("account_validation", event)

        fun customerService(event: Event) = from("customer_service", event)

        /**
         * The install's attribution parameters (null until they are known) go with the
         * registration.
         */
        fun customerRegistered(event: Event, attribution: Map<String, Any?>?) =
            from("registered", event, attribution.orEmpty())

        fun depositSuccess(event: Event) = from("deposit_success", event)

        fun openScreen(event: Event) = from("open_screen", event)

        fun noteDisplay(event: Event) = from("rating_popup_displayed", event)

        fun noteCTA(event: Event) = from("rating_popup_cta", event)

        fun loggedIn(event: Event) = from("logged_in", event)

        private fun from(name: String, event: Event, extra: Map<String, Any?> = emptyMap()) = RoxEvent(
            name,
            event.params.orEmpty().mapKeysTo(HashMap<String, Any?>()) { (key, _) ->
                key.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
            }.apply { putAll(extra) },
        )
    }
}

/**
 * The analytics event as it is, under its own name and with its own params.
 */
fun Event.map(): RoxEvent = RoxEvent(name, params)
