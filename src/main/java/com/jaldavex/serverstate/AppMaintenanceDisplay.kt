/*
 * Maintenance notice for the whole app, with an optional link and its label.
 */
package com.jaldavex.serverstate

data class AppMaintenanceDisplay(
    override val text: String,
    override val title: String,
    val url: String?,
    val urlTitle: String?
) : MaintenanceDisplay(text, title)
