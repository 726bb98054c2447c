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
import com.jaldavex.documents.ui.PictureFlowBaseAction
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

@Composable
fun RegisterProofOfIdComponent(viewModel: RegisterProofOfIdViewModel) {
    // The whole State is read here and its value is passed down, so each new view state recomposes
    // the view.
    val viewState: State<RegisterProofOfIdViewState> = viewModel.viewStatesAsState()
    RegisterProofOfIdView(
        viewState = viewState.value,
        onAction = viewModel::onAction,
        onSheetAction = viewModel::onSheetAction,
        onModalAction = viewModel::onModalAction
    )
}

@Composable
private fun RegisterProofOfIdView(
    viewState: RegisterProofOfIdViewState,
    onAction: (RegisterProofOfIdViewAction) -> Unit,
    onSheetAction: (PictureFlowBaseAction) -> Unit,
    onModalAction: (RegisterDocUploadModalViewAction) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // This runs on every recomposition, not once, so any open keyboard is hidden again each time
    // the state changes. The controller is null where none is provided, and then nothing happens.
    keyboardController?.hide()

    RegisterStepAnimatorContainer {
        // Cancelling the gallery or camera picker is reported as PictureFlowBaseAction.Loading
        // through the same sheet callback. There is no separate cancel action.
        ActionSheetView(
            viewState = viewState.actionSheetViewState,
            onAction = onSheetAction,
            onGalleryCameraCancel = { onSheetAction(PictureFlowBaseAction.Loading) }
        ) {
            // The container test tag covers the scrollable content and both buttons, but not the
            // modal.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.containerBackground())
                    .padding(horizontal = ExtendedSpacing.Medium.getDp())
                    .withTestTag("RegisterProofOfIdContainer")
            ) {
                // weight(1f) gives this scrolling column the height left over after the buttons.
                // That keeps the buttons pinned at the bottom and gives verticalScroll a bounded
                // height.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                ) {
                    Text(
                        text = stringResourceWithPreview(
                            resId = RegisterStrings.proofOfIdTitle,
                            previewValue = "Can you send us your ID?"
                        ),
                        modifier = Modifier.padding(top = ExtendedSpacing.Xxlarge.getDp()),
                        color = MaterialTheme.colors.titleText(),
                        style = Typography.bH3
                    )
                    Text(
                        text = stringResourceWithPreview(
                            resId = RegisterStrings.proofOfIdSubtitle,
                            previewValue = "It will be mandatory to collect your winnings"
                        ),
                        modifier = Modifier.padding(top = ExtendedSpacing.Xxsmall.getDp()),
                        color = MaterialTheme.colors.subtitleText(),
                        style = Typography.mDefaultRegular
                    )

                    // Alpha only changes how the items look. Items with a lowered contentAlpha
                    // still get clicks and still send DocumentTypeClick.
                    Column(
                        modifier = Modifier
                            .padding(top = ExtendedSpacing.Xsmall.getDp())
                            .alpha(viewState.contentAlpha)
                    ) {
                        // Each item's test tag is built from its documentType name. If the list
                        // holds the same type twice, the two items get the same tag.
                        for (item in viewState.documentsTypesViewStates) {
                            DocumentsIdentityItemView(
                                item = item,
                                onClick = {
                                    onAction(
                                        RegisterProofOfIdViewAction.DocumentTypeClick(
                                            item.type
                                        )
                                    )
                                },
                                modifier = Modifier.withTestTag(
                                    "DocumentsIdentityTypeItemView_${item.type.documentType.name}"
                                )
                            )
                        }
                    }
                }

                // The next and skip buttons have separate flags, so they can appear together,
                // alone, or not at all. Only the skip button shows the loading state.
                if (viewState.isNextButtonVisible) {
                    ButtonWithText(
                        onClick = { onAction(RegisterProofOfIdViewAction.NextButtonClick) },
                        modifier = Modifier
                            .padding(
                                top = ExtendedSpacing.Xsmall.getDp(),
                                bottom = ExtendedSpacing.Medium.getDp()
                            )
                            .padding(horizontal = ExtendedSpacing.Medium.getDp())
                            .fillMaxWidth()
                            .withTestTag("RegisterNextButton"),
                        text = stringResourceWithPreview(
                            resId = RegisterStrings.nextStep,
                            previewValue = "Next step"
                        ),
                        buttonSpecs = ButtonSpecs(type = ButtonType.PRIMARY)
                    )
                }
                if (viewState.isSkipButtonVisible) {
                    ButtonWithText(
                        onClick = { onAction(RegisterProofOfIdViewAction.SkipButtonClick) },
                        modifier = Modifier
                            .padding(
                                top = ExtendedSpacing.Xsmall.getDp(),
                                bottom = ExtendedSpacing.Medium.getDp()
                            )
                            .padding(horizontal = ExtendedSpacing.Medium.getDp())
                            .fillMaxWidth()
                            .withTestTag("RegisterSkipButton"),
                        text = stringResourceWithPreview(
                            resId = RegisterStrings.doItLater,
                            previewValue = "Do it later"
                        ),
                        buttonSpecs = ButtonSpecs(type = ButtonType.GHOST),
                        loading = viewState.isLoading
                    )
                }
            }

            // The modal's texts come from resource ids in the state, so one modal serves every
            // message. The preview values only show the already-sent case.
            if (viewState.modalViewState.isDisplayed) {
                // Dismissing the modal sends ProofOfIdSubmit, the same action as confirming. Only
                // the close button sends ProofOfIdBack.
                BasicModal(
                    modalViewState = ModalViewStates.ModalViewState(
                        title = stringResourceWithPreview(
                            resId = viewState.modalViewState.title,
                            previewValue = "Identity document already sent"
                        ),
                        description = AnnotatedString(
                            stringResourceWithPreview(
                                resId = viewState.modalViewState.description,
                                previewValue = "You already sent us your identity document. If you re-send an identity document we'll delete the old one."
                            )
                        ),
                        confirmButton = ButtonUiModel.ModalButtonData(
                            text = stringResourceWithPreview(
                                resId = viewState.modalViewState.confirmText,
                                previewValue = "Send a new Identity document"
                            )
                        ),
                        crossButton = ButtonStyle.Ghost(
                            text = stringResourceWithPreview(
                                resId = viewState.modalViewState.closeText,
                                previewValue = "Close"
                            )
                        )
                    ),
                    onClose = { onModalAction(RegisterDocUploadModalViewAction.ProofOfIdBack) },
                    onConfirm = { onModalAction(RegisterDocUploadModalViewAction.ProofOfIdSubmit) },
                    onDismiss = { onModalAction(RegisterDocUploadModalViewAction.ProofOfIdSubmit) }
                )
            }
        }
    }
}
