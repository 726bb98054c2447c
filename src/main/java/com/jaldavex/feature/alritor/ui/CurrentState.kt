/*
 * Bundles the present odds, selection count, AlriTor value and view state for createViewModel.
 */
package com.jaldavex.feature.alritor.ui

import java.math.BigDecimal
import betbannermodel.AlriTor

data class CurrentState(
    val odds: BigDecimal,
    val numberOfSelections: Int,
    val currentAlriTor: AlriTor,
    val viewState: AlriTorState
)
