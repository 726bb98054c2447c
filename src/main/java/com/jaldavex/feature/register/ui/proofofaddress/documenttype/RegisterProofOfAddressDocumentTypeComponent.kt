/*
 * Renders the proof-of-address document-type step of registration: a heading, an explanation, a
 * card listing two accepted document kinds, and a button to continue, all inside an action sheet
 * host. The stateful entry point reads the view model's state and hands it, with two method
 * references, to a stateless view. Button taps travel as DocumentTypeSubmit events to handleEvent.
 * Selections and dismissals from the action sheet go to onDocumentsAction.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.actionsheet.ActionSheetView
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.documents.ui.DocumentsUiState
import com.jaldavex.feature.register.R
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import designsystem.Radius
import theme.Spacing
import designsystem.backgroundPrimary
import designsystem.body14Medium
import designsystem.body16Medium
import designsystem.cardBackground
import designsystem.textPrimary
import designsystem.textSecondary
import designsystem.title22Default
import localization.localizedString

@Composable
fun RegisterProofOfAddressDocumentTypeComponent(viewModel: RegisterProofOfAddressDocumentTypeViewModel) {
    // Only the current value and two method references reach the view, so the view can be driven
    // without a view model.
    val state = viewModel.viewStatesAsState()
    return RegisterProofOfAddressDocumentTypeView(
        state = state.value,
        onAction = viewModel::handleEvent,
        onSheetAction = viewModel::onDocumentsAction
    )
}

/**
 * Takes two callbacks: onAction carries screen events, and onSheetAction carries document sheet
 * states.
 */
@Composable
internal fun RegisterProofOfAddressDocumentTypeView(
    state: RegisterProofOfAddressDocumentTypeViewState,
    onAction: (DocumentTypeEvents) -> Unit,
    onSheetAction: (DocumentsUiState) -> Unit
) {
    RegisterStepAnimatorContainer {
        // Hiding the sheet reports DocumentsUiStateLoading.instance on the same callback used for
        // sheet actions, so the view model receives a dismissal as that state rather than as a
        // separate event. Other sheet actions are forwarded unchanged.
        ActionSheetView(state.actionSheetViewState, onHide = {
            onSheetAction(
                DocumentsUiState.DocumentsUiStateLoading.instance
            )
        }, onAction = {
            onSheetAction(it)
        }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.backgroundPrimary)
                    .padding(horizontal = Spacing.Medium.size)
                    .withTestTag("RegisterProofOfAddressDocumentTypeContainer")
            ) {
                // weight(1f) gives the scrolling column all height left after the button, so long
                // text scrolls while the button stays at the bottom.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                ) {
                    // The heading and label use localizedString with an inline English text,
                    // whereas the card rows below use stringResource directly.
                    Text(
                        text = localizedString(RegisterStrings.PROOF_OF_ADDRESS_CONFIRM_YOUR_ADDRESS, "Confirm your address"),
                        style = title22Default(),
                        color = MaterialTheme.colors.textPrimary,
                        modifier = Modifier.padding(top = Spacing.Xxlarge.size)
                    )
                    Text(
                        text = localizedString(
                            RegisterStrings.PROOF_OF_ADDRESS_LABEL,
                            "To validate your account we have to confirm your address"
                        ),
                        style = body16Medium(),
                        color = MaterialTheme.colors.textSecondary,
                        modifier = Modifier.padding(top = Spacing.Xxsmall.size)
                    )
                    // Two rows in fixed order: the identity document first, then the provider
                    // proof of address.
                    CardView {
                        AcceptedDocumentsTypeView(
                            R.drawable.ic_newstag_doc_id,
                            stringResource(RegisterStrings.PROOF_OF_ADDRESS_ID)
                        )
                        AcceptedDocumentsTypeView(
                            R.drawable.ic_newstag_doc_proof_of_address,
                            stringResource(RegisterStrings.PROOF_OF_ADDRESS_PROVIDER)
                        )
                    }
                }
                // The horizontal padding here adds to the container's Medium padding, so the
                // button is inset twice that amount from the screen edges.
                ButtonWithText(
                    onClick = { onAction(DocumentTypeEvents.DocumentTypeSubmit.INSTANCE) },
                    modifier = Modifier
                        .padding(
                            start = Spacing.Medium.size,
                            top = Spacing.Xsmall.size,
                            end = Spacing.Medium.size,
                            bottom = Spacing.Medium.size
                        )
                        .fillMaxWidth()
                        .withTestTag("RegisterNextButton"),
                    text = localizedString(RegisterStrings.PROOF_OF_ADDRESS_PICK_A_DOCUMENT, "Forward a proof of address"),
                    specs = ButtonSpecs(ButtonType.PRIMARY)
                )
            }
        }
    }
}

/**
 * Modifier order matters here. The top padding comes before the clip, so it makes a gap outside
 * the rounded card. The inner padding comes after the background, so the content is inset inside
 * the coloured shape.
 */
@Composable
private fun CardView(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .padding(top = Spacing.Xlarge.size)
            .clip(RoundedCornerShape(Radius.Medium.size))
            .background(MaterialTheme.colors.cardBackground)
            .padding(Spacing.Small.size)
    ) {
        content()
    }
}

/**
 * icon must be a drawable resource id, because it is passed to painterResource.
 */
@Composable
internal fun AcceptedDocumentsTypeView(icon: Int, text: String) {
    Row(
        modifier = Modifier.padding(top = Spacing.Small.size),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Color.Unspecified leaves the drawable's own colours untinted. contentDescription is null
        // because the text beside the icon already names the document.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = Spacing.Small.size)
                .size(size = 32.dp),
            tint = Color.Unspecified
        )
        // weight(1f) gives the text the width left after the 32 dp icon, so long labels wrap
        // instead of pushing past the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textPrimary,
            style = body14Medium()
        )
    }
}
