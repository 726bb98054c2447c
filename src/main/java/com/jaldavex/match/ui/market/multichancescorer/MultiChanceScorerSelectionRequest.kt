package com.jaldavex.match.ui.market.multichancescorer

/**
 * The combination confirmed in the multi chance scorer sheet: the market it belongs to and the
 * selection (odds id) to add to the slip.
 */
data class MultiChanceScorerSelectionRequest(
    val marketGroupId: Long,
    val selectionId: Long,
)
