/*
 * Shows the second proof-of-address screen, where the user checks that their name and address
 * match the document they are about to upload. ProofAddressPage2Component reads the view model's
 * state and passes it to ProofAddressPage2View, which wraps the screen inside an ActionSheetView.
 * Screen taps become ProofAddressPage2Event values sent to the view model's onAction, while action
 * sheet results go to handleAction. Flags on the single view state decide what is drawn: a
 * spinner, the content with its two buttons, and an error modal.
 */
package com.jaldavex.documents.ui.proofaddress.page2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jaldavex.compose.actionsheet.ActionSheetView
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.documents.R as DocumentsR
import com.jaldavex.documents.ui.DocumentsUiState
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates.ModalViewState
import com.jaldavex.toolbar.TitleHeaderComponent
import localization.R
import androidx.compose.ui.text.AnnotatedString
import localization.localizedString as translatedString
import theme.CornerRadius
import theme.IconSize
import theme.BaseSpacing as Spacing
import theme.bodyStrongStyle
import theme.bodyStyle
import theme.brandPrimary
import theme.surface0
import theme.surface2
import theme.textBody
import theme.textHeading
import theme.titleStyle

/**
 * Entry point that ties the view model to the stateless ProofAddressPage2View, so the view can be
 * previewed or tested with a hand-built state and lambdas.
 */
@Composable
fun ProofAddressPage2Component(
    viewModel: ProofAddressPage2ViewModel,
) {
    ProofAddressPage2View(
        viewState = viewModel.viewStatesAsState().toViewState(),
        onAction = viewModel::onAction,
        onActionSheetAction = viewModel::handleAction,
    )
}

/**
 * Reads the current value of the collected state. Because it is read during composition, the
 * caller recomposes each time the view model emits a new state.
 */
private fun State<ProofAddressPage2ViewState>.toViewState() =
    this.value as ProofAddressPage2ViewState

@Composable
internal fun ProofAddressPage2View(
    viewState: ProofAddressPage2ViewState,
    onAction: (ProofAddressPage2Event) -> Unit,
    onActionSheetAction: (DocumentsUiState) -> Unit,
) {
    // Closing the sheet is reported to the same handler as DocumentsUiStateLoading.instance, so
    // the view model's handleAction sees a hide as that state rather than through a separate
    // callback.
    ActionSheetView(
        viewState = viewState.actionSheetViewState,
        onAction = onActionSheetAction,
        onHide = { onActionSheetAction(DocumentsUiState.DocumentsUiStateLoading.instance) },
        screenContent = { ProofAddressPage2ScreenContent(viewState, onAction, onActionSheetAction) },
    )
}

@Composable
private fun ProofAddressPage2ScreenContent(
    viewState: ProofAddressPage2ViewState,
    onAction: (ProofAddressPage2Event) -> Unit,
    onActionSheetAction: (DocumentsUiState) -> Unit,
) {
    // The test tags here and below are the handles UI tests use to find these nodes, so renaming
    // one breaks those tests.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.surface0)
            .withTestTag("DocumentsProofAddressPage2ContainerView"),
    ) {
        // The header's left button is the screen's back control and emits BackEvent.
        TitleHeaderComponent(
            onLeftButtonClick = {
                onAction(ProofAddressPage2Event.BackEvent.INSTANCE)
            },
        )
        // isLoading and isContentDisplayed are checked separately, so the view state alone decides
        // whether the spinner, the content, or both are composed.
        if (viewState.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    color = MaterialTheme.colors.brandPrimary,
                )
            }
        }
        // weight(1f) gives the text column all height left in the outer Column, which pushes the
        // upload button below it to the bottom of the screen.
        if (viewState.isContentDisplayed) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = Spacing.Small.dp, top = Spacing.Medium.dp, end = Spacing.Small.dp),
            ) {
                Text(
                    text = translatedString(R.string.documents_proof_address_page2_title, "Confirmation de ton adresse postale"),
                    color = MaterialTheme.colors.textHeading,
                    style = titleStyle,
                )
                Text(
                    text = translatedString(R.string.documents_proof_address_document_age, "Le document envoy\u00e9 doit avoir moins de 12 mois."),
                    modifier = Modifier.padding(top = Spacing.Small.dp),
                    color = MaterialTheme.colors.textBody,
                    style = bodyStyle,
                )
                // This first card shows the accepted document type with an icon. Its text comes
                // from stringResource instead of translatedString.
                CardView {
                    AcceptedDocumentsTypeView(
                        icon = DocumentsR.drawable.ic_document,
                        text = stringResource(R.string.documents_proof_address_accepted_document),
                    )
                }
                // The second card repeats the user's name and address so they can compare them
                // with their document.
                CardView {
                    Text(
                        text = translatedString(
                            R.string.documents_proof_address_page2_description,
                            "Assures-toi que ton justificatif comporte les m\u00eames pr\u00e9nom, nom et adresse postale que ceux indiqu\u00e9s ci-dessous :",
                        ),
                        color = MaterialTheme.colors.textHeading,
                        style = bodyStyle,
                    )
                    Text(
                        text = viewState.username,
                        modifier = Modifier.padding(top = Spacing.Medium.dp),
                        color = MaterialTheme.colors.textHeading,
                        style = bodyStrongStyle(),
                    )
                    Text(
                        text = viewState.addressStreet,
                        modifier = Modifier
                            .padding(top = Spacing.Xsmall.dp)
                            .withTestTag("DocumentsProofAddressPage2StreetAddressText"),
                        color = MaterialTheme.colors.textHeading,
                        style = bodyStrongStyle(),
                    )
                    // The extra street line is composed only when the state says so. Otherwise the
                    // town follows the street directly.
                    if (viewState.isAdditionalStreetDisplayed) {
                        Text(
                            text = viewState.addressAdditionalStreet,
                            modifier = Modifier
                                .padding(top = Spacing.Xsmall.dp)
                                .withTestTag("DocumentsProofAddressPage2AdditionnalAddressText"),
                            color = MaterialTheme.colors.textHeading,
                            style = bodyStrongStyle(),
                        )
                    }
                    Text(
                        text = viewState.addressTown,
                        modifier = Modifier
                            .padding(top = Spacing.Xsmall.dp)
                            .withTestTag("DocumentsProofAddressPage2TownAddressText"),
                        color = MaterialTheme.colors.textHeading,
                        style = bodyStrongStyle(),
                    )
                    // The ghost-style "edit address" button sends RetryEvent to the view model.
                    Button(
                        onClick = {
                            onAction(ProofAddressPage2Event.RetryEvent.INSTANCE)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Medium.dp)
                            .withTestTag("DocumentsProofAddressPage2AddressModificationButtonView"),
                        text = translatedString(R.string.documents_proof_address_edit_address, "Modifier mon adresse"),
                        specs = ButtonSpecs(
                            type = ButtonType.GHOST,
                        ),
                    )
                }
            }
            // Sits outside the weighted column, so it stays pinned below the scrolling content.
            // Tapping it sends DismissEvent.
            Button(
                onClick = {
                    onAction(ProofAddressPage2Event.DismissEvent.INSTANCE)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.Small.dp)
                    .withTestTag("DocumentsProofAddressPage2RibUploadButtonView"),
                text = translatedString(R.string.documents_proof_address_upload, "Ajouter mon justificatif"),
            )
        }
    }
    // Drawn after the Column as part of the same screen content, so it appears over the screen
    // whenever the flag is set. The modal has dismissible = false. Both the dismiss request and
    // the OK button send SubmitEvent, so the view model gets the same event whichever way the
    // modal closes.
    if (viewState.isModalDisplayed) {
        BasicModal(
            modalViewState =
                ModalViewState(
                    title = translatedString(R.string.error_title, "Erreur"),
                    message = AnnotatedString(translatedString(R.string.error_message, "Une erreur est survenue, r\u00e9essaie plus tard")),
                    upButton =
                        ButtonUiModel.ModalButtonData(
                            text = translatedString(R.string.ok, "Ok"),
                        ),
                    dismissible = false,
                ),
            onDismissRequest = {
                onAction(ProofAddressPage2Event.SubmitEvent.INSTANCE)
            },
            onUpButtonClick = {
                onAction(ProofAddressPage2Event.SubmitEvent.INSTANCE)
            },
        )
    }
}

/**
 * Modifier order matters here. The outer vertical padding spaces cards apart, clip followed by
 * background paints a rounded surface2 panel, and the last padding insets the content within that
 * panel. Moving background before clip would draw square corners.
 */
@Composable
private fun CardView(
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = Spacing.Small.dp)
            .clip(RoundedCornerShape(CornerRadius.Large.dp))
            .background(color = MaterialTheme.colors.surface2)
            .padding(Spacing.Small.dp),
    ) {
        content()
    }
}

/**
 * A single row made of an icon and a label. The icon has no content description, so accessibility
 * services skip it. Color.Unspecified draws the drawable in its own colours instead of tinting it.
 * The label's weight(1f) takes the width left after the icon, so long text wraps beside it rather
 * than pushing it away.
 */
@Composable
internal fun AcceptedDocumentsTypeView(
    @DrawableRes icon: Int,
    text: String,
) {
    Row(
        modifier = Modifier.padding(top = Spacing.Xsmall.dp),
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = Spacing.Xsmall.dp)
                .size(size = IconSize.Medium.dp),
            tint = Color.Unspecified,
        )
        Text(
            text = text,
            modifier = Modifier.weight(weight = 1f),
            color = MaterialTheme.colors.textHeading,
            style = bodyStyle,
        )
    }
}
