/*
 * Draws the immediate freespin screen from the view model's state as a full-size column on the n1
 * background. Three title lines stack at the top, and a weighted spacer pushes the text and
 * buttons to the bottom. The error modal is emitted alongside the column whenever showError is
 * set.
 */
package com.jaldavex.inappmessage.ui.freespins

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.colors.Typography
import com.jaldavex.compose.error.ErrorModal
import com.jaldavex.compose.extensions.jaldavexTextStyle
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import theme.ExtendedSpacing
import theme.n1
import theme.p5

/**
 * The immediate freespin message, laid out like the deposit one (without its logo header: the activity
 * provides no LogoHeaderViewModel): amount, unit and text, then the
 * action text and its three buttons. Validate goes through the base CTA path (onAcknowledged);
 * decline ("No thanks"), close and the error modal dismiss.
 */
@Composable
fun FreespinImmediateFullscreenComponent(viewModel: FreespinImmediateFullscreenViewModel) {
    // Delegated state read, so each new state recomposes the column and the error check below.
    val viewState by viewModel.viewStatesAsState()
    Column(
        modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colors.n1),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = viewState.aboveTitle,
            style = Typography.display148Regular().jaldavexTextStyle(),
            color = MaterialTheme.colors.p5,
        )
        // The middle title is an AnnotatedStringState drawn as rich text, while the two lines
        // around it are plain strings.
        RichText(
            text = viewState.middleTitle,
            style = Typography.display46Semibold().jaldavexTextStyle(),
            color = MaterialTheme.colors.p5,
        )
        Text(
            text = viewState.belowTitle,
            style = Typography.display46Medium().jaldavexTextStyle(),
            color = MaterialTheme.colors.p5,
        )
        // The weight takes all the leftover height, putting the titles at the top and the rest at
        // the bottom on any screen size. This works because fillMaxSize fixes the column's height.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = viewState.text,
            style = Typography.body16Regular(),
            color = MaterialTheme.colors.p5,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.value)
                .padding(bottom = ExtendedSpacing.Xxxlarge.value),
        )
        // Shared by the first two buttons: full width minus small side padding. The close button
        // uses only vertical padding, so it wraps its text instead.
        val buttonModifier = Modifier.fillMaxWidth().padding(horizontal = ExtendedSpacing.Small.value)
        // Arguments are passed by position: click handler, modifier, text and specs.
        ButtonWithText(viewModel::onAcknowledged, buttonModifier, viewState.validateButtonText, ButtonSpecs(ButtonType.PRIMARY_ALT))
        ButtonWithText(viewModel::dismiss, buttonModifier, viewState.declineText, ButtonSpecs(ButtonType.GHOST_ALT))
        ButtonWithText(
            viewModel::dismiss,
            Modifier.padding(top = ExtendedSpacing.Large.value, bottom = ExtendedSpacing.Large.value),
            viewState.closeText,
            ButtonSpecs(ButtonType.GHOST_ALT),
        )
    }
    // Emitted after the column, so the modal is not part of the column's layout.
    if (viewState.showError) {
        ErrorModal(errorModalDismissed = viewModel::dismiss)
    }
}
