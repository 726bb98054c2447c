package com.jaldavex.feature.alritor.ui

import java.math.BigDecimal
import banner.BetBanner

/**
 * Snapshot after a selection change, compared against PreviousState by each transition.
 */
internal data class CurrentState(
    val odds: BigDecimal,
    val numberOfSelections: Int,
    val currentAlriTor: BetBanner,
    val viewState: AlriTorViewState
)
