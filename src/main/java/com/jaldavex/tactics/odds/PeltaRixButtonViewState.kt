package com.jaldavex.tactics.odds

/**
 * Both odds are passed as ready-made strings; specs decide the arrow, colour and icon size.
 */
data class PeltaRixButtonViewState(
    val previousOdds: String,
    val peltaRix: String,
    val isSelected: Boolean,
    val specs: PeltaRixSpecs,
)
