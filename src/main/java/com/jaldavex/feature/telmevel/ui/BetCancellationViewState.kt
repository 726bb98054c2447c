/*
 * Single-field screen state wrapping the popup state, Idle by default.
 */
package com.jaldavex.feature.telmevel.ui

data class BetCancellationViewState(
    val cancelViewState: CancelViewState = CancelViewState.IdleState,
)
