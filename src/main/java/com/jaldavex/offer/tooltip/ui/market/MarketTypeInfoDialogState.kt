package com.jaldavex.offer.tooltip.ui.market

/**
 * The market type tooltip: its title, its HTML content and the label of its close button.
 */
data class MarketTypeInfoDialogState(
    val title: String,
    val content: String,
    val buttonText: String
)
