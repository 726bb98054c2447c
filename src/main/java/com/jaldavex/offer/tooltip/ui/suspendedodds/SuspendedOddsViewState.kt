package com.jaldavex.offer.tooltip.ui.suspendedodds

/**
 * The suspended-odds tooltip: its title, its text and the label of its close button.
 */
data class SuspendedOddsViewState(
    val title: String,
    val body: String,
    val buttonLabel: String
)
