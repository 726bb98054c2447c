package com.jaldavex.analytics.appsflyer

/**
 * An event as it is logged to AppsFlyer: its AppsFlyer name and parameters (null when it has
 * none).
 */
data class AppsFlyerEvent(
    val name: String,
    val params: Map<String, Any?>?,
)
