/*
 * Display state of a boosted odds button, styled by its specs.
 */
package com.jaldavex.tactics.odds

data class BoostedOddsButtonViewState(
    val previousOdds: String,
    val boostedOdds: String,
    val isSelected: Boolean,
    val specs: BoostedOddsSpecs,
)
