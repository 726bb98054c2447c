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
 * Every amount shown by this converter goes through this one formatter with AmountFormat.AUTO.
 */
class CashoutViewStateConverter(private val currencyFormatter: CurrencyFormatter) {

    /**
     * The when has no else branch, so each new CashoutState subtype must get a branch here before
     * this compiles.
     */
    fun convert(cashoutState: CashoutState, stringResolver: StringResolver): CashoutViewState {
        return when (cashoutState) {
            is CashoutState.ConfirmationState -> cashoutState.convert(stringResolver)
            is CashoutState.LoadingState -> cashoutState.convert(stringResolver)
            is CashoutState.ReofferState -> cashoutState.convert(stringResolver)
            // The three error states share one layout and differ only in string keys. Each has one
            // dismiss button, cannot be dismissed, closes on the up action and toggles expansion
            // on the down action.
            CashoutState.NoLongerAvailableState -> CashoutViewState.CashoutBasicViewState(
                content = CashoutDialogState.ErrorViewState(
                    errorMessage = AnnotatedString(stringResolver.getString(R.string.cashout_unavailable_message))
                ),
                modalViewState = ModalViewStates.BasicContentViewState(
                    title = stringResolver.getString(R.string.cashout_unavailable_title),
                    mainButtonData = ButtonUiModel.SecondaryButtonUiModel(
                        text = stringResolver.getString(R.string.cashout_dismiss)
                    ),
                    isDismissible = false
                ),
                upButtonAction = CashoutAction.Close,
                downButtonAction = CashoutAction.ToggleExpand
            )
            CashoutState.SuspendedState -> CashoutViewState.CashoutBasicViewState(
                content = CashoutDialogState.ErrorViewState(
                    errorMessage = AnnotatedString(stringResolver.getString(R.string.cashout_suspended_message))
                ),
                modalViewState = ModalViewStates.BasicContentViewState(
                    title = stringResolver.getString(R.string.cashout_suspended_title),
                    mainButtonData = ButtonUiModel.SecondaryButtonUiModel(
                        text = stringResolver.getString(R.string.cashout_dismiss)
                    ),
                    isDismissible = false
                ),
                upButtonAction = CashoutAction.Close,
                downButtonAction = CashoutAction.ToggleExpand
            )
            CashoutState.UnknownErrorState -> CashoutViewState.CashoutBasicViewState(
                content = CashoutDialogState.ErrorViewState(
                    errorMessage = AnnotatedString(stringResolver.getString(R.string.cashout_unknown_error_message))
                ),
                modalViewState = ModalViewStates.BasicContentViewState(
                    title = stringResolver.getString(R.string.cashout_unknown_error_title),
                    mainButtonData = ButtonUiModel.SecondaryButtonUiModel(
                        text = stringResolver.getString(R.string.cashout_dismiss)
                    ),
                    isDismissible = false
                ),
                upButtonAction = CashoutAction.Close,
                downButtonAction = CashoutAction.ToggleExpand
            )
            is CashoutState.SuccessState -> CashoutViewState.Success(
                currencyFormatter.formatDecimal(
                    AmountFormat.AUTO,
                    cashoutState.amount
                )
            )
        }
    }

    /**
     * This is the only state with a warning and a tooltip. Its up action is Refresh and its down
     * action is ClickOnTooltip.
     */
    private fun CashoutState.ConfirmationState.convert(
        stringResolver: StringResolver
    ) = CashoutViewState.CashoutBrandViewState(
        content = CashoutDialogState.DefaultViewState(
            warning = TextViewState(
                show = isWelcomeEligible || isSafebetEligible,
                text = when {
                    // Safebet is checked first, so when both flags are true the safebet warning
                    // wins. Show is true for either flag, so text is never null while the warning
                    // is shown.
                    isSafebetEligible -> stringResolver.getString(R.string.cashout_safebet_warning)
                    isWelcomeEligible -> stringResolver.getString(R.string.cashout_welcome_warning)
                    else -> null
                }
            ),
            message = buildAnnotatedString {
                // The amount is formatted and substituted into the resource string first. The
                // styles are then applied to the whole combined text.
                appendTextWithStyles(
                    stringResolver.getString(
                        R.string.cashout_confirmation_message,
                        currencyFormatter.formatDecimal(AmountFormat.AUTO, amount)
                    ),
                    defaultHtmlTextStyles()
                )
            },
            tooltip = TextViewState(
                show = isCashoutConfirmation,
                text = if (isCashoutConfirmation) {
                    // Text is non-null exactly when show is true, matching the warning's rule.
                    stringResolver.getString(R.string.cashout_confirmation_text)
                } else {
                    null
                }
            )
        ),
        modalViewState = ModalViewStates.BrandContentViewState(
            title = stringResolver.getString(R.string.cashout_title),
            imageId = ResourceIds.cashoutIllustration,
            mainButtonData = ButtonUiModel.ModalButtonData(
                text = stringResolver.getString(ReferralResourceKeys.CONFIRM)
            ),
            secondaryButton = ButtonStyle.Ghost(
                text = stringResolver.getString(ReferralResourceKeys.CANCEL)
            ),
            isDismissible = false
        ),
        upButtonAction = CashoutAction.Refresh,
        downButtonAction = CashoutAction.ClickOnTooltip
    )

    /**
     * Confirm shows a loading indicator and Cancel is disabled. Both actions are ToggleExpand,
     * unlike every other state.
     */
    private fun CashoutState.LoadingState.convert(stringResolver: StringResolver) =
        CashoutViewState.CashoutBrandViewState(
            content = CashoutDialogState.DefaultViewState(
                message = buildAnnotatedString {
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
                imageId = ResourceIds.cashoutIllustration,
                mainButtonData = ButtonUiModel.ModalButtonData(
                    text = stringResolver.getString(ReferralResourceKeys.CONFIRM),
                    isLoading = true
                ),
                secondaryButton = ButtonStyle.Ghost(
                    text = stringResolver.getString(ReferralResourceKeys.CANCEL),
                    isEnabled = false
                ),
                isDismissible = false
            ),
            upButtonAction = CashoutAction.ToggleExpand,
            downButtonAction = CashoutAction.ToggleExpand
        )

    /**
     * Shows the original amount next to newCashoutValue, both formatted with AUTO, for a
     * side-by-side comparison. Unlike the confirmation state, it uses the basic modal with no
     * illustration. Up confirms and down cancels.
     */
    private fun CashoutState.ReofferState.convert(stringResolver: StringResolver) =
        CashoutViewState.CashoutBasicViewState(
            content = CashoutDialogState.ReOfferViewState(
                warning = stringResolver.getString(R.string.cashout_reoffer_message),
                oldValue = currencyFormatter.formatDecimal(
                    AmountFormat.AUTO,
                    this.amount
                ),
                newValue = currencyFormatter.formatDecimal(
                    AmountFormat.AUTO,
                    this.newCashoutValue
                )
            ),
            modalViewState = ModalViewStates.BasicContentViewState(
                title = stringResolver.getString(R.string.cashout_reoffer_title),
                mainButtonData = ButtonUiModel.ModalButtonData(
                    text = stringResolver.getString(ReferralResourceKeys.CONFIRM)
                ),
                secondaryButton = ButtonStyle.Ghost(
                    text = stringResolver.getString(ReferralResourceKeys.CANCEL)
                ),
                isDismissible = false
            ),
            upButtonAction = CashoutAction.Confirm,
            downButtonAction = CashoutAction.Cancel
        )
}
