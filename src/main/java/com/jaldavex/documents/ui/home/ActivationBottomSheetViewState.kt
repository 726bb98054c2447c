/*
 * Holds what an activation bottom sheet shows: whether it is visible, its outcome icon, title and
 * body text, and its button's look and action.
 */
package com.jaldavex.documents.ui.home

import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonViewState

internal data class ActivationBottomSheetViewState(
    val displayBottomSheet: Boolean = false,
    val iconStatus: BottomSheetOutcome = BottomSheetOutcome.POSITIVE,
    val title: String = "",
    val contentText: String = "",
    val buttonViewState: ButtonViewState = ButtonViewState(),
    val buttonAction: ActivationCodeAction = ActivationCodeAction.NoAction,
)
