/*
 * Turns a domain CashoutState into the CashoutViewState the dialog renders, resolving every label
 * through the caller's StringResolver and formatting each amount with the injected
 * CurrencyFormatter in AmountFormat.AUTO. The public convert dispatches on the state.
 * Confirmation, Loading and Reoffer go to private extension converters, the three error states are
 * built inline, and Success becomes a Success view state holding only the formatted amount.
 * Confirmation and Loading use the brand layout with the cashout illustration, while Reoffer and
 * the errors use the basic layout. Every modal state sets dismissible to false.
 */
package com.jaldavex.feature.cashout.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.viewstate.TextViewState
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import config.ResourceIds
import resources.ReferralResourceKeys

/**
 * Holds no state beyond the formatter. Strings are resolved through the resolver passed to each
 * call rather than at construction.
 */
class CashoutViewStateConverter(private val currencyFormatter: CurrencyFormatter) {

    /**
     * Returns a new view state on every call and keeps nothing between calls.
     */
    fun convert(cashoutState: CashoutState, stringResolver: StringResolver): CashoutViewState {
        // The when is an expression with no else branch, so it must cover every CashoutState
        // subtype. Adding a subtype breaks compilation here until it gets a branch.
        return when (cashoutState) {
            is CashoutState.Confirmation -> cashoutState.convert(stringResolver)
            is CashoutState.Loading -> cashoutState.convert(stringResolver)
            is CashoutState.Reoffer -> cashoutState.convert(stringResolver)
            // The three error states share one layout and differ only in string keys. Each has one
            // dismiss button, cannot be dismissed, dismisses on the up action and does nothing
            // on the down action.
            CashoutState.NoLongerAvailable -> CashoutViewState.CashoutBasicViewState(
                content = CashoutDialogState.Error(
                    message = AnnotatedString(stringResolver.getString(R.string.cashout_unavailable_message))
                ),
                modalViewState = ModalViewStates.BasicContentViewState(
                    title = stringResolver.getString(R.string.cashout_unavailable_title),
                    upButton = ButtonUiModel.SecondaryButtonUiModel(
                        text = stringResolver.getString(R.string.cashout_dismiss)
                    ),
                    dismissible = false
                ),
                upButtonAction = CashoutAction.Dismiss,
                downButtonAction = CashoutAction.NoOp
            )
            CashoutState.Suspended -> CashoutViewState.CashoutBasicViewState(
                content = CashoutDialogState.Error(
                    message = AnnotatedString(stringResolver.getString(R.string.cashout_suspended_message))
                ),
                modalViewState = ModalViewStates.BasicContentViewState(
                    title = stringResolver.getString(R.string.cashout_suspended_title),
                    upButton = ButtonUiModel.SecondaryButtonUiModel(
                        text = stringResolver.getString(R.string.cashout_dismiss)
                    ),
                    dismissible = false
                ),
                upButtonAction = CashoutAction.Dismiss,
                downButtonAction = CashoutAction.NoOp
            )
            CashoutState.UnknownError -> CashoutViewState.CashoutBasicViewState(
                content = CashoutDialogState.Error(
                    message = AnnotatedString(stringResolver.getString(R.string.cashout_unknown_error_message))
                ),
                modalViewState = ModalViewStates.BasicContentViewState(
                    title = stringResolver.getString(R.string.cashout_unknown_error_title),
                    upButton = ButtonUiModel.SecondaryButtonUiModel(
                        text = stringResolver.getString(R.string.cashout_dismiss)
                    ),
                    dismissible = false
                ),
                upButtonAction = CashoutAction.Dismiss,
                downButtonAction = CashoutAction.NoOp
            )
            is CashoutState.Success -> CashoutViewState.Success(
                currencyFormatter.formatDecimal(
                    AmountFormat.AUTO,
                    cashoutState.amount
                )
            )
        }
    }

    /**
     * This is the only state with a warning and a tooltip. Its up action is TryCashout and its
     * down action is Cancel.
     */
    private fun CashoutState.Confirmation.convert(
        stringResolver: StringResolver
    ) = CashoutViewState.CashoutBrandViewState(
        content = CashoutDialogState.Default(
            warningViewState = TextViewState(
                visible = isWelcomeEligible || isSafebetEligible,
                text = when {
                    // Safebet is checked first, so it wins when both flags are set. For example,
                    // isSafebetEligible = true and isWelcomeEligible = true gives
                    // cashout_safebet_warning. The welcome text appears only when safebet is
                    // false.
                    isSafebetEligible -> stringResolver.getString(R.string.cashout_safebet_warning)
                    // When both flags are false, the text falls through to null, matching visible
                    // = false, so the warning is hidden and has no text.
                    isWelcomeEligible -> stringResolver.getString(R.string.cashout_welcome_warning)
                    else -> null
                }
            ),
            cashoutMessage = buildAnnotatedString {
                // The formatted amount is the format argument of cashout_confirmation_message. The
                // resulting string is appended with the default HTML text styles into the
                // annotated message.
                appendTextWithStyles(
                    stringResolver.getString(
                        R.string.cashout_confirmation_message,
                        currencyFormatter.formatDecimal(AmountFormat.AUTO, amount)
                    ),
                    defaultHtmlTextStyles()
                )
            },
            confirmationViewState = TextViewState(
                visible = cashoutConfirmation,
                text = if (cashoutConfirmation) {
                    // Both visible and text follow cashoutConfirmation, so the confirmation line
                    // is either shown with its string or hidden with null text, never shown empty.
                    stringResolver.getString(R.string.cashout_confirmation_text)
                } else {
                    null
                }
            )
        ),
        modalViewState = ModalViewStates.BrandContentViewState(
            title = stringResolver.getString(R.string.cashout_title),
            titleDrawableRes = ResourceIds.cashoutIllustration,
            upButton = ButtonUiModel.ModalButtonData(
                text = stringResolver.getString(ReferralResourceKeys.CONFIRM)
            ),
            downButtonStyle = ButtonStyle.Ghost(
                text = stringResolver.getString(ReferralResourceKeys.CANCEL)
            ),
            dismissible = false
        ),
        upButtonAction = CashoutAction.TryCashout,
        downButtonAction = CashoutAction.Cancel
    )

    /**
     * Confirm shows a loading indicator and Cancel is disabled. Both actions are NoOp, unlike
     * every other state.
     */
    private fun CashoutState.Loading.convert(stringResolver: StringResolver) =
        CashoutViewState.CashoutBrandViewState(
            content = CashoutDialogState.Default(
                cashoutMessage = buildAnnotatedString {
                    // The message is built the same way as in Confirmation but with
                    // cashout_loading_amount. The warning and confirmation text views are not
                    // passed, so CashoutDialogState.Default's own default values apply to them.
                    appendTextWithStyles(
                        stringResolver.getString(
                            R.string.cashout_loading_amount,
                            currencyFormatter.formatDecimal(AmountFormat.AUTO, amount)
                        ),
                        defaultHtmlTextStyles()
                    )
                }
            ),
            modalViewState = ModalViewStates.BrandContentViewState(
                title = stringResolver.getString(R.string.cashout_title),
                titleDrawableRes = ResourceIds.cashoutIllustration,
                upButton = ButtonUiModel.ModalButtonData(
                    text = stringResolver.getString(ReferralResourceKeys.CONFIRM),
                    isLoading = true
                ),
                downButtonStyle = ButtonStyle.Ghost(
                    text = stringResolver.getString(ReferralResourceKeys.CANCEL),
                    enabled = false
                ),
                dismissible = false
            ),
            upButtonAction = CashoutAction.NoOp,
            downButtonAction = CashoutAction.NoOp
        )

    /**
     * Uses the basic layout without the illustration and shows both the previous amount and the
     * offered newCashoutValue, each formatted the same way. Confirming maps to Retry rather than
     * TryCashout, and cancelling maps to ReofferRefused rather than Cancel, which keeps a refused
     * reoffer distinct from an ordinary cancel.
     */
    private fun CashoutState.Reoffer.convert(stringResolver: StringResolver) =
        CashoutViewState.CashoutBasicViewState(
            content = CashoutDialogState.ReOffer(
                message = stringResolver.getString(R.string.cashout_reoffer_message),
                oldCashoutValue = currencyFormatter.formatDecimal(
                    AmountFormat.AUTO,
                    this.amount
                ),
                newCashoutValue = currencyFormatter.formatDecimal(
                    AmountFormat.AUTO,
                    this.newCashoutValue
                )
            ),
            modalViewState = ModalViewStates.BasicContentViewState(
                title = stringResolver.getString(R.string.cashout_reoffer_title),
                upButton = ButtonUiModel.ModalButtonData(
                    text = stringResolver.getString(ReferralResourceKeys.CONFIRM)
                ),
                downButtonStyle = ButtonStyle.Ghost(
                    text = stringResolver.getString(ReferralResourceKeys.CANCEL)
                ),
                dismissible = false
            ),
            upButtonAction = CashoutAction.Retry,
            downButtonAction = CashoutAction.ReofferRefused
        )
}
