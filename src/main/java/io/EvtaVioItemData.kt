package io

/**
 * Pairs a converted view state with the id of its source bet.
 */
data class EvtaVioItemData(
    val id: String,
    val viewState: EvtaVioItemViewState,
)
