/*
 * Renders the proof-of-identity step of registration as a Compose screen driven entirely by a view
 * model's view state. RegisterProofOfIdComponent reads that state and passes three view-model
 * handlers down, so input returns as view actions, document sheet states or modal events, and each
 * new state recomposes the screen. The layout stacks an action sheet around a scrolling title,
 * subtitle and document-type list, optional Next and Skip buttons, and a modal drawn over
 * everything when the state asks for one. Apart from the scroll position, the screen keeps no
 * state of its own.
 */
package com.jaldavex.feature.register.ui.proofofid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.containerBackground
import theme.subtitleText
import theme.titleText
import com.jaldavex.compose.actionsheet.ActionSheetView
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.documents.ui.DocumentsUiState
import com.jaldavex.documents.ui.identity.DocumentsIdentityItemView
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import resources.stringResourceWithPreview

/**
 * Entry point that connects the view model to the stateless view, so the view can be previewed or
 * tested with plain state and lambdas.
 */
@Composable
fun RegisterProofOfIdComponent(viewModel: RegisterProofOfIdViewModel) {
    // Reading viewState.value during composition subscribes this composable to the Compose State,
    // so every new view state recomposes the view below.
    val viewState: State<RegisterProofOfIdViewState> = viewModel.viewStatesAsState()
    // Each callback goes to a different view-model handler: list and button taps go to
    // onViewAction, sheet results go to onDocumentAction, and modal buttons go to
    // onProofOfIdAction.
    RegisterProofOfIdView(
        viewState = viewState.value,
        onAction = viewModel::onViewAction,
        onSheetAction = viewModel::onDocumentAction,
        onModalAction = viewModel::onProofOfIdAction
    )
}

/**
 * Draws only what the given state describes and reports input through callbacks, without changing
 * anything itself.
 */
@Composable
private fun RegisterProofOfIdView(
    viewState: RegisterProofOfIdViewState,
    onAction: (ProofOfIdViewAction) -> Unit,
    onSheetAction: (DocumentsUiState) -> Unit,
    onModalAction: (ProofOfIdEvents) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // This runs on every composition of the view rather than once, so the keyboard is hidden again
    // after each state change. It does nothing when no controller is provided.
    keyboardController?.hide()

    RegisterStepAnimatorContainer {
        // Hiding the sheet is reported through the same sheet handler as a DocumentsUiStateLoading
        // instance, so the view model learns of the dismissal without a separate callback.
        ActionSheetView(
            viewState = viewState.actionSheetViewState,
            onAction = onSheetAction,
            onHide = { onSheetAction(DocumentsUiState.DocumentsUiStateLoading.instance) }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.containerBackground)
                    .padding(horizontal = ExtendedSpacing.Medium.dp)
                    .withTestTag("RegisterProofOfIdContainer")
            ) {
                // The weight gives this scrolling column the height left over after the buttons,
                // which keeps the buttons below the list instead of being pushed off screen by
                // long content.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                ) {
                    Text(
                        text = stringResourceWithPreview(
                            id = RegisterStrings.proofOfIdTitle,
                            preview = "Can you send us your ID?"
                        ),
                        modifier = Modifier.padding(top = ExtendedSpacing.Xxlarge.dp),
                        color = MaterialTheme.colors.titleText,
                        style = Typography.bH3
                    )
                    Text(
                        text = stringResourceWithPreview(
                            id = RegisterStrings.proofOfIdSubtitle,
                            preview = "It will be mandatory to collect your winnings"
                        ),
                        modifier = Modifier.padding(top = ExtendedSpacing.Xxsmall.dp),
                        color = MaterialTheme.colors.subtitleText,
                        style = Typography.mDefaultRegular
                    )

                    // contentAlpha only dims the list. Modifier.alpha does not block input, so the
                    // items stay clickable at any alpha.
                    Column(
                        modifier = Modifier
                            .padding(top = ExtendedSpacing.Xsmall.dp)
                            .alpha(viewState.contentAlpha)
                    ) {
                        // Draws one item per entry, in list order; an empty list draws nothing
                        // between the subtitle and the buttons.
                        for (item in viewState.documentsTypesViewStates) {
                            // The click lambda captures this loop's item, so each row sends
                            // SelectDocumentType with its own type. The test tag is built from the
                            // type id's name, so two entries whose ids share a name would share a
                            // tag.
                            DocumentsIdentityItemView(
                                viewState = item,
                                onItemClick = {
                                    onAction(
                                        ProofOfIdViewAction.SelectDocumentType(
                                            item.type
                                        )
                                    )
                                },
                                modifier = Modifier.withTestTag(
                                    "DocumentsIdentityTypeItemView_${item.type.id.name}"
                                )
                            )
                        }
                    }
                }

                // Next and Skip visibility are separate flags, so the state can show both, one or
                // neither; when both show, Next sits above Skip.
                if (viewState.isNextButtonVisible) {
                    // The horizontal Medium padding adds to the parent column's own horizontal
                    // Medium padding, so the button is inset twice that amount from the screen
                    // edges.
                    ButtonWithText(
                        onClick = { onAction(ProofOfIdViewAction.Next) },
                        modifier = Modifier
                            .padding(
                                top = ExtendedSpacing.Xsmall.dp,
                                bottom = ExtendedSpacing.Medium.dp
                            )
                            .padding(horizontal = ExtendedSpacing.Medium.dp)
                            .fillMaxWidth()
                            .withTestTag("RegisterNextButton"),
                        text = stringResourceWithPreview(
                            id = RegisterStrings.nextStep,
                            preview = "Next step"
                        ),
                        specs = ButtonSpecs(type = ButtonType.PRIMARY)
                    )
                }
                // Only this button takes a loading flag; Next has none, so isLoading changes
                // nothing on the Next button.
                if (viewState.isSkipButtonVisible) {
                    ButtonWithText(
                        onClick = { onAction(ProofOfIdViewAction.Skip) },
                        modifier = Modifier
                            .padding(
                                top = ExtendedSpacing.Xsmall.dp,
                                bottom = ExtendedSpacing.Medium.dp
                            )
                            .padding(horizontal = ExtendedSpacing.Medium.dp)
                            .fillMaxWidth()
                            .withTestTag("RegisterSkipButton"),
                        text = stringResourceWithPreview(
                            id = RegisterStrings.doItLater,
                            preview = "Do it later"
                        ),
                        specs = ButtonSpecs(type = ButtonType.GHOST),
                        loading = viewState.isLoading
                    )
                }
            }

            // The modal is composed after the column inside the sheet content, so it draws over
            // the list and buttons. Its title, message and button labels all come from resource
            // ids in the modal state. Because the close button and dismissal send the same event,
            // tapping outside the modal has the same effect as pressing Close.
            if (viewState.modalViewState.isDisplayed) {
                // Confirming sends ProofOfIdBack, which the view model answers by opening the
                // source sheet; closing and dismissing send ProofOfIdSubmit.
                BasicModal(
                    modalViewState = ModalViewStates.ModalViewState(
                        title = stringResourceWithPreview(
                            id = viewState.modalViewState.titleResId,
                            preview = "Identity document already sent"
                        ),
                        message = AnnotatedString(
                            stringResourceWithPreview(
                                id = viewState.modalViewState.messageResId,
                                preview = "You already sent us your identity document. If you re-send an identity document we'll delete the old one."
                            )
                        ),
                        upButton = ButtonUiModel.ModalButtonData(
                            text = stringResourceWithPreview(
                                id = viewState.modalViewState.resendBtnResId,
                                preview = "Send a new Identity document"
                            )
                        ),
                        downButtonStyle = ButtonStyle.Ghost(
                            text = stringResourceWithPreview(
                                id = viewState.modalViewState.closeBtnResId,
                                preview = "Close"
                            )
                        )
                    ),
                    onDownButtonClick = { onModalAction(ProofOfIdEvents.ProofOfIdSubmit.INSTANCE) },
                    onUpButtonClick = { onModalAction(ProofOfIdEvents.ProofOfIdBack.INSTANCE) },
                    onDismissRequest = { onModalAction(ProofOfIdEvents.ProofOfIdSubmit.INSTANCE) }
                )
            }
        }
    }
}
