/*
 * Holds the bottom sheet's inputs, and the defaults describe a hidden sheet with no icon, an empty
 * title, no subtitle and a default button.
 */
package com.jaldavex.limits.ui

import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonViewState

data class LimitsBottomSheetViewState(
    val displayed: Boolean = false,
    val iconStatus: BottomSheetOutcome = BottomSheetOutcome.NONE,
    val title: String = "",
    val subtitleDisplayed: Boolean = false,
    val subtitle: String = "",
    val primaryButtonViewState: ButtonViewState = ButtonViewState()
)
