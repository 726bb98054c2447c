package com.jaldavex.match.ui.market.multichancescorer

/**
 * The combination confirmed in the multi-chance scorer sheet: its market and the selection to add.
 */
data class MultiChanceScorerSelectionRequest(
    val marketGroupId: Long,
    val selectionId: Long,
)
