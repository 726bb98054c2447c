package com.jaldavex.feature.telmevel.ui

/**
 * Starts idle, so no cancel popup shows until a bet is passed in.
 */
data class TelmeVelViewState(
    val cancelViewState: CancelViewState = CancelViewState.IdleState,
)
