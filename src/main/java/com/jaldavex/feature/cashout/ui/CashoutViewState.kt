/*
 * Models what the cashout dialog renders: nothing at all, a basic or brand-styled modal with
 * content and two button actions, or a success screen carrying an amount.
 */
package com.jaldavex.feature.cashout.ui

import com.jaldavex.tactics.modals.ModalViewStates

/**
 * The base fields are private, so callers read them only through each subclass's own non-null
 * properties. success is true only for Success.
 */
sealed class CashoutViewState(
    private val content: CashoutDialogState?,
    private val modalViewState: ModalViewStates?,
    private val upButtonAction: CashoutAction?,
    private val downButtonAction: CashoutAction?,
    open val success: Boolean
) {
    data object None : CashoutViewState(null, null, null, null, false)

    data class CashoutBasicViewState(
        val content: CashoutDialogState,
        val modalViewState: ModalViewStates.BasicContentViewState,
        val upButtonAction: CashoutAction,
        val downButtonAction: CashoutAction,
    ) : CashoutViewState(
        content,
        modalViewState,
        upButtonAction,
        downButtonAction,
        false
    )

    data class CashoutBrandViewState(
        val content: CashoutDialogState,
        val modalViewState: ModalViewStates.BrandContentViewState,
        val upButtonAction: CashoutAction,
        val downButtonAction: CashoutAction,
    ) : CashoutViewState(
        content,
        modalViewState,
        upButtonAction,
        downButtonAction,
        false
    )

    /**
     * The amount is display text already formatted by the converter, not a number.
     */
    data class Success(
        val amount: String,
    ) : CashoutViewState(null, null, null, null, true)
}
