/*
 * Renders the bet cancellation flow as Compose UI driven entirely by a view model's state.
 * BetCancellationComponent reads the current view state and passes it, along with the view model's
 * onAction, to BetCancellation. BetCancellation picks one surface from the CancelViewState
 * subtype: a confirmation modal, an error modal, a success bottom sheet, or nothing when idle.
 * Every user tap is turned into a CancelAction and sent back through that single callback. None of
 * these composables hold state of their own, so what is shown changes only when the view model
 * exposes a new state.
 */
package com.jaldavex.feature.telmevel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.viewStatesAsState
import designsystem.positiveColor
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import com.jaldavex.compose.extensions.ifVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.telmevel.ui.CancelAction.CloseCancelAction
import com.jaldavex.feature.telmevel.ui.CancelAction.DismissConfirmAction
import com.jaldavex.feature.telmevel.ui.CancelAction.ValidateCancelAction
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import referral.ReferralResourceKeys
import resources.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.textAccent
import theme.textPrimary

@Composable
private fun BetCancellation(
    viewState: BetCancellationViewState,
    handleActions: (CancelAction) -> Unit
) {
    // Binding the subject to state smart-casts it, so each branch hands its composable the exact
    // subtype it needs.
    when (val state = viewState.cancelViewState) {
        is CancelViewState.ConfirmCancelViewState -> {
            // The up button sends ValidateCancelAction and the down button sends
            // DismissConfirmAction, so the user can go ahead with the cancellation or back out of
            // it.
            ConfirmCancelModal(
                state = state,
                onValidateClicked = {
                    handleActions(ValidateCancelAction)
                },
                onCancelClicked = {
                    handleActions(DismissConfirmAction)
                }
            )
        }
        is CancelViewState.PostValidationState -> {
            // The whole action handler is passed through unchanged, because the sheet raises
            // CloseCancelAction from more than one place.
            PostValidationCancelBottomSheet(
                viewState = state,
                handleCancelActions = handleActions
            )
        }
        is CancelViewState.DialogViewState -> {
            // The error modal has a single button, and it sends DismissConfirmAction, the same
            // action as backing out of the confirmation modal.
            ErrorCancelModal(
                state = state,
                onValidateClicked = {
                    handleActions(DismissConfirmAction)
                }
            )
        }
        // Idle renders nothing, so any modal or sheet from an earlier state leaves composition.
        CancelViewState.IdleState -> {
            // No-op
        }
    }
}


/**
 * The public entry point reads .value from viewStatesAsState during composition, so the UI is
 * rebuilt from whatever state the view model currently exposes.
 */
@Composable
fun BetCancellationComponent(viewModel: BetCancellationViewModel) =
    BetCancellation(
        handleActions = viewModel::onAction,
        viewState = viewModel.viewStatesAsState().value
    )

@Composable
private fun ConfirmCancelModal(
    state: CancelViewState.ConfirmCancelViewState,
    onValidateClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {

    // onDismissRequest is empty and dismissible is false, so the modal can only be left through
    // one of its two buttons. While isLoading is set, the up button shows progress, and the down
    // button's enabled flag follows isConfirmEnabled.
    BasicModal(
        onUpButtonClick = onValidateClicked,
        onDismissRequest = {},
        onDownButtonClick = onCancelClicked,
        modalViewState = ModalViewStates.ModalViewState(
            title = "",
            message = state.message,
            upButton = ButtonUiModel.ModalButtonData(
                text = state.buttonText,
                isLoading = state.isLoading
            ),
            downButtonStyle = ButtonStyle.Ghost(
                enabled = state.isConfirmEnabled,
                text = stringResource(JalvedorResourceKeys.confirmCancelSecondaryButton)
            ),
            dismissible = false
        ),
    )
}

@Composable
private fun ErrorCancelModal(
    state: CancelViewState.DialogViewState,
    onValidateClicked: () -> Unit
) {
    // Dismissal is disabled here as well, so the single button is the only way out. The plain
    // content is wrapped in an AnnotatedString to fit the modal's message field.
    BasicModal(
        onUpButtonClick = onValidateClicked,
        onDismissRequest = {},
        modalViewState = ModalViewStates.ModalViewState(
            title = state.title,
            message = AnnotatedString(state.content),
            upButton = ButtonUiModel.SecondaryButtonUiModel(
                text = stringResource(JalvedorResourceKeys.errorCancelButton)
            ),
            dismissible = false
        )
    )
}

@Composable
private fun PostValidationCancelBottomSheet(
    viewState: CancelViewState.PostValidationState,
    handleCancelActions: (CancelAction) -> Unit
) {
    // The leading true keeps the sheet shown for as long as this state is current. Tapping the
    // tertiary close button and the sheet being hidden both send CloseCancelAction, so either way
    // of leaving reaches the view model the same way.
    BottomSheet(
        true,
        bottomSheetType = BottomSheetState2.CustomState(
            iconStatus = BottomSheetOutcome.POSITIVE,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Large.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The test tag lets UI tests find the confirmation message.
                    Text(
                        text = viewState.message,
                        style = Typography.body16Medium(),
                        color = MaterialTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .withTestTag("TelmeVelValidatedCancelMessage")
                    )
                    // The optional icon and the amount sit on one centred row with extra-small
                    // spacing between them.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon is drawn only when ifVisible lets it through. Its content
                        // description is null because the amount text next to it carries the
                        // information.
                        viewState.freebetIcon.ifVisible { icon ->
                            Icon(
                                painterResource(icon),
                                contentDescription = null,
                                tint = MaterialTheme.colors.positiveColor
                            )
                        }
                        // The test tag lets UI tests check the displayed refunded amount.
                        Text(
                            text = viewState.amount,
                            style = Typography.title16Semibold(),
                            color = MaterialTheme.colors.textAccent,
                            modifier = Modifier
                                .withTestTag("TelmeVelValidatedCancelAmount")
                        )
                    }
                }
            },
            title = stringResourceWithPreview(JalvedorResourceKeys.telmeVelValidatedTitle, "Ton pari est annulé !"),
            buttonSecondary = ButtonViewState(
                text = stringResourceWithPreview(ReferralResourceKeys.close, "Fermer"),
                specs = ButtonSpecs(ButtonType.TERTIARY),
            ),
            buttonSecondaryOnClick = { handleCancelActions(CloseCancelAction) },
        ),
        modifier = Modifier.navigationBarsPadding(),
        onHidden = { handleCancelActions(CloseCancelAction) },
    )
}
