/*
 * Holds the immutable UI state of the withdrawal confirmation bottom sheet. The defaults describe
 * a hidden sheet with no status, empty texts and no buttons.
 */
package com.jaldavex.feature.payment.ui

import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonViewState

data class WithdrawalConfirmationViewState(
    val displayBottomSheet: Boolean = false,
    val status: BottomSheetOutcome = BottomSheetOutcome.NONE,
    val title: String = "",
    val displaySubtitle: Boolean = false,
    val subtitle: String = "",
    val displayAmount: Boolean = false,
    val amount: String = "",
    val primaryButtonViewState: ButtonViewState? = null,
    val secondaryButtonViewState: ButtonViewState? = null,
)
