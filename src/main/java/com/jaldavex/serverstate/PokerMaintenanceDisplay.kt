/*
 * Poker maintenance notice, which, unlike the app and sport notices, carries no link.
 */
package com.jaldavex.serverstate

data class PokerMaintenanceDisplay(
    override val text: String,
    override val title: String
) : MaintenanceDisplay(text, title)
