/*
 * Renders the cash-out flow as a dialog driven by a view model. The public composable collects
 * view states and passes them, with the model's action handler, to a private composable. That
 * composable places a bottom sheet for the success result and, inside it, picks a brand or basic
 * modal by the concrete view state type. Every user input goes back to the view model as a
 * CashoutAction: modal buttons, the confirmation checkbox, the sheet's close button, or the sheet
 * being hidden. The model alone decides what is displayed next.
 */
package com.jaldavex.feature.cashout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.sdk.extension.capitalizeFirst
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.BrandModal
import commonresources.R as CommonR
import resources.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.contentHighlight
import theme.contentPrimary

@Composable
fun CashoutDialogComponent(
    viewModel: CashoutViewModel,
) {
    // Read through State delegation, so a newly emitted view state recomposes the dialog with it.
    val viewState by viewModel.viewStatesAsState()
    // Passing the bound method reference keeps CashoutDialog free of the view model, taking only
    // data and a callback.
    CashoutDialog(viewState, viewModel::onCashoutAction)
}

/**
 * Stateless: everything shown comes from viewState, and nothing is changed locally, only reported
 * through handleActions.
 */
@Composable
private fun CashoutDialog(
    viewState: CashoutViewState,
    handleActions: (CashoutAction) -> Unit,
) {
    // Sheet visibility follows the viewState.success flag, not the state's type. Its content reads
    // the amount only when the state is CashoutViewState.Success and otherwise leaves the amount
    // text empty. Both the close button and the sheet being hidden dispatch CashoutAction.Done.
    BottomSheet(
        show = viewState.success,
        bottomSheetType = BottomSheetState2.CustomState(
            iconStatus = BottomSheetOutcome.POSITIVE,
            title = stringResourceWithPreview(R.string.cashout_success_title, "Ton Cash Out est validé !"),
            content = {
                val successContent = (viewState as? CashoutViewState.Success)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Large.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResourceWithPreview(
                            R.string.cashout_success_text,
                            "Ta balance a été recréditée",
                        ).capitalizeFirst(),
                        modifier = Modifier
                            .withTestTag("CashoutSuccessText"),
                        color = MaterialTheme.colors.contentPrimary,
                        style = Typography.body16Medium(),
                    )
                    // Drawn in the highlight color with the large display style, below the
                    // confirmation message.
                    Text(
                        text = successContent?.amount.orEmpty(),
                        modifier = Modifier
                            .withTestTag("CashoutSuccessAmount"),
                        color = MaterialTheme.colors.contentHighlight,
                        style = Typography.display46Regular(),
                    )
                }
            },
            buttonPrimaryOnClick = {
                handleActions(CashoutAction.Done)
            },
            buttonPrimary = ButtonViewState(
                text = AnnotatedString(stringResourceWithPreview(CommonR.string.close, "Fermer")),
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY,
                ),
            ),
        ),
        modifier = Modifier.systemBarsPadding(),
        onHidden = {
            handleActions(CashoutAction.Done)
        },
    ) {
        // The two modal branches differ only in the modal composable used. Each wires its up and
        // down buttons to actions carried by the state itself and drops dismiss requests. Each
        // also maps the checkbox to ConfirmationChanged with the new ticked value. Any other state
        // draws nothing besides the sheet.
        when (viewState) {
            is CashoutViewState.CashoutBrandViewState -> BrandModal(
                modalViewState = viewState.modalViewState,
                onUpButtonClick = { handleActions(viewState.upButtonAction) },
                onDownButtonClick = { handleActions(viewState.downButtonAction) },
                onDismissRequest = {},
                content = {
                    cashoutDialogContent(
                        state = viewState.content,
                        onCheckedChange = { ticked ->
                            handleActions(CashoutAction.ConfirmationChanged(ticked))
                        },
                    )
                },
            )

            is CashoutViewState.CashoutBasicViewState -> BasicModal(
                modalViewState = viewState.modalViewState,
                onUpButtonClick = { handleActions(viewState.upButtonAction) },
                onDownButtonClick = { handleActions(viewState.downButtonAction) },
                onDismissRequest = {},
                content = {
                    cashoutDialogContent(
                        state = viewState.content,
                        onCheckedChange = { ticked ->
                            handleActions(CashoutAction.ConfirmationChanged(ticked))
                        },
                    )
                },
            )

            // Success is shown by the bottom sheet itself, nothing else to display
            is CashoutViewState.Success, CashoutViewState.None -> Unit

            else -> Unit
        }
    }
}
