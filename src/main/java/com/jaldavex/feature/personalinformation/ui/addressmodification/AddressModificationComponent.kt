/*
 * Renders the address modification screen from the view model's state and sends every user gesture
 * as an AddressModificationAction to a single callback. AddressModificationComponent only collects
 * the state and binds the view model's onAction. AddressModificationView is stateless, so it can
 * be shown with any state, for example in tests that look up its test tags. The header, the
 * scrollable content and the error modal all report through that same callback.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.address.ui.AddressFieldsView
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonType as ModalButtonType
import com.jaldavex.tactics.modals.ButtonViewState as ModalButtonViewState
import com.jaldavex.tactics.modals.UpButtonViewState
import com.jaldavex.toolbar.TitleHeaderComponent
import localization.localizedString
import resources.R
import theme.Spacing
import theme.hintStyle
import theme.hintTextColor
import theme.screenBackground
import visibility.Visibility

/**
 * The address modification screen: the current address, the address fields, the submit button,
 * and the error modal after a failed submit.
 */
@Composable
fun AddressModificationComponent(viewModel: AddressModificationViewModel) {
    // The delegated state makes each new view state recompose the view below.
    val viewState by viewModel.viewStatesAsState()
    AddressModificationView(viewState, viewModel::onAction)
}

@Composable
fun AddressModificationView(viewState: AddressModificationViewState, onAction: (AddressModificationAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .withTestTag("AddressModificationView"),
    ) {
        TitleHeaderComponent(onLeftButtonClick = { onAction(AddressModificationAction.CLOSE) })
        // Only this inner column scrolls, so the header stays fixed while the address and fields
        // move.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Spacing.Medium.size),
        ) {
            Text(
                modifier = Modifier.padding(top = Spacing.Medium.size),
                text = localizedString(R.string.address_title, "Address"),
                color = MaterialTheme.colors.hintTextColor,
                style = hintStyle,
            )
            // The current address takes up to three lines. listOfNotNull drops parts that are
            // null, and the second line is kept only when currentAddress2 is Visible. For example,
            // a street and a city with address2 hidden give two lines.
            val currentAddress2 = viewState.currentAddress2
            val currentLines = listOfNotNull(
                viewState.currentAddress,
                (currentAddress2 as? Visibility.Visible)?.value,
                viewState.currentCity,
            )
            // The lines are joined with newlines into one Text; if every part is null, the text is
            // empty.
            Text(
                modifier = Modifier.padding(top = Spacing.Xsmall.size).withTestTag("CurrentAddress"),
                text = currentLines.joinToString("\n"),
            )
            Column(modifier = Modifier.padding(top = Spacing.Large.size)) {
                // Each field event is wrapped in FIELD_UPDATE, so field changes reach the view
                // model through the same single callback.
                AddressFieldsView(viewState.addressFieldsViewState) {
                    onAction(AddressModificationAction.FIELD_UPDATE(it))
                }
            }
            // Submit stays disabled until the fields state reports valid input.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Spacing.Large.size)
                    .withTestTag("SubmitAddress"),
                onClick = { onAction(AddressModificationAction.SUBMIT) },
                text = localizedString(R.string.edit_address_label, "Edit address"),
                specs = ButtonSpecs(type = ButtonType.PRIMARY),
                enabled = viewState.addressFieldsViewState.isValid,
                loading = viewState.isAddressModificationButtonLoading,
            )
        }
    }
    // The modal is drawn outside the Column, so it is not part of the scrolling content. Both
    // dismissing it and pressing Close send CLEAR_ERROR.
    if (viewState.isModalDisplayed) {
        BasicModal(
            titleText = localizedString(R.string.error_title, "Error"),
            contentText = AnnotatedString(localizedString(R.string.generic_error_message, "Something went wrong")),
            onDismissRequest = { onAction(AddressModificationAction.CLEAR_ERROR) },
            upButtonViewState = UpButtonViewState(
                ModalButtonType.PRIMARY,
                ModalButtonViewState(
                    text = localizedString(R.string.close, "Close"),
                    onClick = { onAction(AddressModificationAction.CLEAR_ERROR) },
                ),
            ),
        )
    }
}
