/*
 * Immutable state for a bottom sheet: visibility, outcome icon, title, body text and primary
 * button, defaulting to a hidden, empty sheet.
 */
package com.jaldavex.login.forgotpassword

import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonViewState

data class ForgotPasswordBottomSheetViewState(
    val isDisplayed: Boolean = false,
    val iconStatus: BottomSheetOutcome = BottomSheetOutcome.NONE,
    val title: String = "",
    val contentText: String = "",
    val primaryButtonViewState: ButtonViewState = ButtonViewState(),
)
