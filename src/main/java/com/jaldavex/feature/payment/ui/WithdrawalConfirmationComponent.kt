/*
 * Renders the withdrawal confirmation bottom sheet in Compose from the view model's state. The
 * public composable collects the view state and passes it, with the view model's two button
 * callbacks and its hide callback, to a private view. That view configures a BottomSheet with a
 * custom state holding the status icon, title and buttons, and its content slot draws the optional
 * subtitle and amount. The view and content see only the state and lambdas passed in, never the
 * view model.
 */
package com.jaldavex.feature.payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.Marker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.bodyText
import app.ui.colors.emphasisText

@Composable
fun WithdrawalConfirmationComponent(viewModel: WithdrawalConfirmationViewModel) {
    // Reading through the delegate subscribes this composable to the state, so each new value
    // recomposes it with the latest view state.
    val viewState by viewModel.viewStatesAsState()
    // Method references keep every callback bound to this view model instance.
    WithdrawalConfirmationView(
        viewState = viewState,
        onPrimaryButtonClick = viewModel::onPrimaryButtonClick,
        onSecondaryButtonClick = viewModel::onSecondaryButtonClick,
        onHidden = viewModel::onBottomSheetHide,
    )
}

@Composable
private fun WithdrawalConfirmationContent(viewState: WithdrawalConfirmationViewState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = ExtendedSpacing.Large.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the flag is checked, so a true flag with an empty subtitle still emits an empty
        // Text.
        if (viewState.displaySubtitle) {
            Text(
                text = buildAnnotatedString {
                    // Bold tags in the subtitle are drawn in the emphasis colour
                    appendTextWithStyles(
                        viewState.subtitle,
                        listOf(Marker.TagMarker("b") to UiStyle.ColorFullUiStyle(MaterialTheme.colors.emphasisText)) +
                            defaultHtmlTextStyles(),
                    )
                },
                modifier = Modifier.withTestTag("WithdrawalConfirmationSubtitle"),
                color = MaterialTheme.colors.bodyText,
                style = Typography.body16Medium(),
                textAlign = TextAlign.Center,
            )
        }
        // Checked apart from the subtitle flag, so the amount and subtitle can each appear alone;
        // the string is drawn exactly as held in the state.
        if (viewState.displayAmount) {
            Text(
                text = viewState.amount,
                modifier = Modifier.withTestTag("WithdrawalConfirmationAmount"),
                color = MaterialTheme.colors.emphasisText,
                style = Typography.display46Regular(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun WithdrawalConfirmationView(
    viewState: WithdrawalConfirmationViewState,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onHidden: () -> Unit,
) {
    // Title and status go to the sheet's own header through CustomState, while only subtitle and
    // amount go into the content slot; onHidden reports to onBottomSheetHide when the sheet is
    // hidden.
    BottomSheet(
        show = viewState.displayBottomSheet,
        bottomSheetType = BottomSheetState2.CustomState(
            iconStatus = viewState.status,
            title = viewState.title,
            content = { WithdrawalConfirmationContent(viewState) },
            buttonPrimary = viewState.primaryButtonViewState,
            buttonPrimaryOnClick = onPrimaryButtonClick,
            buttonSecondary = viewState.secondaryButtonViewState,
            buttonSecondaryOnClick = onSecondaryButtonClick,
        ),
        onHidden = onHidden,
    )
}
