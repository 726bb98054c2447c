package com.jaldavex.analytics.rox

/**
 * One event for Rox: its name, its parameters and the keys sent without the user's consent.
 */
data class RoxEvent(
    val name: String,
    val parameters: Map<String, Any?>? = null,
    val consents: List<String> = emptyList(),
)
