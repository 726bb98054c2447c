/*
 * Screen state for regulation limits: the validate button and the modal, each starting as a fresh
 * default instance.
 */
package com.jaldavex.feature.register.ui

import com.jaldavex.tactics.buttons.ButtonViewState

data class RegulationLimitsViewState(
    val validateButtonViewState: ButtonViewState = ButtonViewState(),
    val modalViewState: RegulationLimitsModalViewState = RegulationLimitsModalViewState(),
)
