/*
 * Folds each redemption state from the promo flow into a copy of the previous PromoCodeViewState,
 * so the caller must feed the last returned state back in on every call. A pending redemption
 * turns the loader on and locks the input. A result is folded into a success branch, which formats
 * the amount with CurrencyFormatter, or an error branch, which builds the message with
 * ErrorTypeConverter. Every branch leaves the add button disabled.
 */
package com.jaldavex.promocode.ui

import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold
import kotlinx.collections.immutable.immutableListOf
import app.promo.model.PromoCheckError
import app.promo.model.PromoError
import app.promo.model.PromoRedeemSuccess
import app.promo.model.PromoRewardType
import redemption.PromoRedemptionState

/**
 * Business logic mapping.
 * Input: promoRedemptionState changes, previous ui state
 * - Global loader state
 * - Input field state
 * Output: new ui state
 */
class RedemptionStateReducer(
    private val errorTypeConverter: ErrorTypeConverter,
    private val currencyFormatter: CurrencyFormatter,
) {

    /**
     * Each branch returns a copy of state, so any field that a branch does not set carries over
     * unchanged from the previous state.
     */
    fun reduce(redemption: PromoRedemptionState, state: PromoCodeViewState): PromoCodeViewState = when (redemption) {
        is PromoRedemptionState.PendingRedemption -> redemptionPending(state)
        is PromoRedemptionState.Result -> reduceResult(redemption.result, state)
    }

    /**
     * fold takes the success lambda first and the failure lambda second, and only the error's type
     * is used, so any other data in PromoError is dropped.
     */
    private fun reduceResult(
        result: Result<PromoRedeemSuccess, PromoError>,
        state: PromoCodeViewState,
    ): PromoCodeViewState = result.fold(
        { redemptionSuccess(it, state) },
        { redemptionError(it.type, state) },
    )

    /**
     * validationMessages and successViewState are left as they were, so an earlier error message
     * stays visible while the new request is pending.
     */
    private fun redemptionPending(state: PromoCodeViewState) = state.copy(
        isLoading = true,
        isAddButtonEnabled = false,
        inputFieldViewState = state.inputFieldViewState.copy(
            inputFieldState = InputFieldState.DISABLED,
        ),
    )

    /**
     * Replaces any earlier messages with exactly one error entry, and turns the loader off so the
     * error is not shown under a spinner.
     */
    private fun redemptionError(errorType: PromoCheckError, state: PromoCodeViewState) = state.copy(
        isLoading = false,
        isAddButtonEnabled = false,
        inputFieldViewState = state.inputFieldViewState.copy(
            inputFieldState = InputFieldState.ERROR,
            validationMessages = immutableListOf(
                PromoCodeViewState.ValidationMessage(
                    text = errorTypeConverter.toFormattedError(errorType, state.inputFieldViewState.value.text),
                    style = InputFieldStepStatus.ERROR,
                ),
            ),
        ),
    )

    /**
     * The input stays disabled and the add button stays off, so this reducer offers no path back
     * to editing once a redemption succeeds.
     */
    private fun redemptionSuccess(
        success: PromoRedeemSuccess,
        state: PromoCodeViewState,
    ) = state.copy(
        isLoading = false,
        isAddButtonEnabled = false,
        inputFieldViewState = state.inputFieldViewState.copy(
            inputFieldState = InputFieldState.DISABLED,
        ),
        successViewState = PromoCodeViewState.SuccessViewState(
            isVisible = true,
            amount = currencyFormatter.formatAmount(
                format = AmountFormat.TWO_DECIMALS,
                value = success.amount,
            ),
            isFreebet = success.type == PromoRewardType.FREEBET,
        ),
    )
}
