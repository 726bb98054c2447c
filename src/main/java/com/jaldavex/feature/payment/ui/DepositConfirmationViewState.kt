/*
 * Holds the UI state of the deposit confirmation bottom sheet; the defaults describe a hidden
 * sheet with no status, empty texts and no primary button.
 */
package com.jaldavex.feature.payment.ui

import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonViewState

data class DepositConfirmationViewState(
    val displayBottomSheet: Boolean = false,
    val status: BottomSheetOutcome = BottomSheetOutcome.NONE,

    val title: String = "",
    val displaySubtitle: Boolean = false,
    val subtitle: String = "",

    val amount: String = "",

    val primaryButtonViewState: ButtonViewState? = null,
)
