/*
 * Sealed base that gives every maintenance notice a title and body text.
 */
package com.jaldavex.serverstate

sealed class MaintenanceDisplay(
    open val text: String,
    open val title: String
)
