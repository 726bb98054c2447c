/*
 * Pairs a modal's state with the actions its up and down buttons send.
 */
package com.jaldavex.limits.ui

import com.jaldavex.limits.ui.LimitsAction.ModalAction
import com.jaldavex.tactics.modals.ModalViewStates.ModalViewState

data class LimitsModalViewState(
    val state: ModalViewState,
    val upButtonAction: ModalAction,
    val downButtonAction: ModalAction = ModalAction.None
)
