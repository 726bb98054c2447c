package com.jaldavex.analytics.rox

import analytics6.Event

/**
 * One event for Rox: its name, its parameters and the keys sent without the user's consent.
 */
data class RoxEvent(
    val name: String,
    val parameters: Map<String, Any?>? = null,
    val consents: List<String> = emptyList(),
)

/**
 * The analytics event as it is, under its own name and with its own params.
 */
fun Event.map(): RoxEvent = RoxEvent(name, params)
