/*
 * Renders a screen where the user reviews a postal address and either confirms it or asks to
 * change it, all hosted inside a documents bottom sheet wrapper. The public entry point collects
 * the view model's state and passes it down with two callbacks, one for screen actions and one for
 * bottom sheet actions, so the private view functions below never touch the view model. Every user
 * intent leaves as an AddressVerificationAction through onAction. The view model answers by
 * emitting a new state, which drives the confirm button's loading flag, the optional second street
 * line and the error modal.
 */
package com.jaldavex.documents.ui.addressverification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.documents.ui.DocumentsBottomSheetAction
import com.jaldavex.documents.ui.DocumentsBottomSheetView
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.toolbar.TitleHeaderComponent
import designsystem.Radius
import theme.BaseSpacing as Spacing
import designsystem.cardBackground
import designsystem.descriptionTextStyle
import designsystem.detailTextStyle
import designsystem.screenBackground
import designsystem.textPrimary
import designsystem.titleTextStyle
import localization.localizedString
import androidx.compose.ui.text.AnnotatedString
import resources.R

/**
 * The only composable here that sees the view model; everything below takes plain state and
 * lambdas, so it can be exercised with a hand-built AddressVerificationViewState.
 */
@Composable
fun AddressVerificationComponent(
    viewModel: AddressVerificationViewModel,
) {
    // Delegated with by, so each newly emitted state recomposes this function and the whole tree
    // below it.
    val viewState by viewModel.viewStatesAsState()

    AddressVerificationView(
        viewState = viewState,
        onAction = viewModel::handleAction,
        onBottomSheetAction = viewModel::handleBottomSheetAction,
    )
}

@Composable
private fun AddressVerificationView(
    viewState: AddressVerificationViewState,
    onAction: (AddressVerificationAction) -> Unit,
    onBottomSheetAction: (DocumentsBottomSheetAction) -> Unit,
) {
    // The screen is passed as trailing content, so the wrapper reads bottomSheetViewState on its
    // own while this screen is drawn as its content.
    DocumentsBottomSheetView(
        viewState = viewState.bottomSheetViewState,
        onAction = onBottomSheetAction,
    ) {
        AddressVerificationScreenContent(
            viewState = viewState,
            onAction = onAction,
        )
    }
}

@Composable
private fun AddressVerificationScreenContent(
    viewState: AddressVerificationViewState,
    onAction: (AddressVerificationAction) -> Unit,
) {
    // The inner column takes weight 1f, so the confirm button after it stays at the bottom edge
    // and the card area gets whatever height remains.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .testTag("DocumentsAddressVerificationContainerView"),
    ) {
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(AddressVerificationAction.BackClick) },
        )

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = Spacing.Small.size,
                    top = Spacing.Medium.size,
                    end = Spacing.Small.size,
                ),
        ) {
            Text(
                text = localizedString(R.string.address_verification_title, "Confirmation de ton adresse postale"),
                color = MaterialTheme.colors.textPrimary,
                style = titleTextStyle,
            )

            CardView {
                Text(
                    text = localizedString(
                        R.string.address_verification_description,
                        "Pour pouvoir valider ton compte Acme, nous devons t\u2019envoyer un code d\u2019activation par courrier postal.",
                    ),
                    color = MaterialTheme.colors.textPrimary,
                    style = descriptionTextStyle,
                )

                // The name line has a Medium gap after the description; the address lines that
                // follow use Xsmall gaps so they read as one block.
                Text(
                    text = viewState.username,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Medium.size),
                    color = MaterialTheme.colors.textPrimary,
                    style = detailTextStyle,
                )

                Text(
                    text = viewState.addressStreet,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Xsmall.size),
                    color = MaterialTheme.colors.textPrimary,
                    style = detailTextStyle,
                )

                // When the flag is false, no Text is emitted at all, so the town line follows the
                // street line with no empty gap.
                if (viewState.isAdditionalStreetDisplayed) {
                    Text(
                        text = viewState.addressAdditionalStreet,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Xsmall.size),
                        color = MaterialTheme.colors.textPrimary,
                        style = detailTextStyle,
                    )
                }

                Text(
                    text = viewState.addressTown,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Xsmall.size),
                    color = MaterialTheme.colors.textPrimary,
                    style = detailTextStyle,
                )

                // Ghost-style secondary button placed inside the card, below the address it would
                // change.
                ButtonWithText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Medium.size),
                    specs = ButtonSpecs(ButtonType.GHOST),
                    text = localizedString(R.string.address_verification_modify_address, "Modifier mon adresse"),
                    onClick = {
                        // Clicks are ignored while the confirmation is in progress
                        if (!viewState.isConfirmButtonLoading) onAction(AddressVerificationAction.ModifyAddressClick)
                    },
                )
            }
        }

        // The same isConfirmButtonLoading flag is passed to loading and checked in onClick. A tap
        // during confirmation therefore sends no second ConfirmClick, whatever the button itself
        // does with loading.
        ButtonWithText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.size)
                .testTag("DocumentsProofAddressPage1ActivationCodeButtonView"),
            loading = viewState.isConfirmButtonLoading,
            text = localizedString(R.string.address_verification_confirm_address, "Confirmer mon adresse"),
            onClick = {
                if (!viewState.isConfirmButtonLoading) onAction(AddressVerificationAction.ConfirmClick)
            },
        )
    }

    // Placed outside the outer Column, so it is not laid out with the screen content. It stays up
    // until the view model handles ErrorDismiss and clears isModalDisplayed.
    if (viewState.isModalDisplayed) {
        BasicModal(
            modalViewState = ModalViewStates.ModalViewState(
                title = localizedString(R.string.error_title, "Erreur"),
                message = AnnotatedString(localizedString(
                    R.string.error_message,
                    "Une erreur est survenue, r\u00e9essaie plus tard",
                )),
                upButton = ButtonUiModel.ModalButtonData(
                    text = localizedString(R.string.error_ok, "Ok"),
                ),
                dismissible = false,
            ),
            onUpButtonClick = { onAction(AddressVerificationAction.ErrorDismiss) },
            onDismissRequest = { onAction(AddressVerificationAction.ErrorDismiss) },
        )
    }
}

/**
 * Modifier order gives the card its shape. The first padding is a margin outside the colored area.
 * Clip and then background fill the rounded shape. The last padding insets the content inside it.
 * Swapping them would color the margin or push text against the edges.
 */
@Composable
private fun CardView(
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = Spacing.Small.size)
            .clip(RoundedCornerShape(Radius.Large.size))
            .background(MaterialTheme.colors.cardBackground)
            .padding(Spacing.Small.size),
    ) {
        // Content runs with ColumnScope as receiver, so children stack vertically and can use
        // column-only modifiers such as weight.
        content()
    }
}
