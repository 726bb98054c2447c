package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * Defaults describe a hidden sheet with NONE outcome, empty text, and ClickActionDefaults as positive
 * action.
 */
data class SelfExclusionPlBottomSheetViewState(
    val displayed: Boolean = false,
    val iconStatus: BottomSheetOutcome = BottomSheetOutcome.NONE,
    val title: String = "",
    val subtitle: String = "",
    val primaryButtonViewState: ButtonViewState = ButtonViewState(),
    val onPositiveButtonAction: ClickAction = ClickAction.ClickActionDefaults,
)
