package com.jaldavex.serverstate

/**
 * Sport maintenance; url and urlTitle are null when no display came with the result.
 */
data class SportMaintenanceDisplay(
    override val text: String,
    override val title: String,
    val url: String?,
    val urlTitle: String?
) : MaintenanceDisplay(text, title)
