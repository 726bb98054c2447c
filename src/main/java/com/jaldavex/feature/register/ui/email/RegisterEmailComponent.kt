/*
 * Renders the email step of registration: a title, an email field and a next button, laid out in a
 * full-width column inside RegisterStepAnimatorContainer. RegisterEmailComponent reads the view
 * model's current state and hands it, with onAction, to the stateless RegisterEmailView, which
 * sends every user event back as a RegisterEmailViewAction. Each text edit goes out as
 * ContinueAction carrying the typed email. The keyboard done action and the button both send
 * ContinueClicked, and both are gated by state.isNextButtonEnabled.
 */
package com.jaldavex.feature.register.ui.email

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.backgroundColor
import theme.textColor
import theme.title22Default
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.email.EmailInputField
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText

@Composable
fun RegisterEmailComponent(
    viewModel: RegisterEmailViewModel
) {
    // Only the current state value and the view model's onAction reach the view, so the view makes
    // no decisions itself and reports every event through that one callback.
    RegisterEmailView(viewModel.viewStatesAsState().value, onAction = viewModel::onAction)
}

@Composable
private fun RegisterEmailView(
    state: RegisterEmailViewState,
    onAction: (RegisterEmailViewAction) -> Unit,
) {
    // The remember call keeps one FocusRequester across recompositions; a fresh one each time
    // would no longer be the one attached to the field through the focusRequester modifier, and
    // requestFocus would miss it.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    RegisterStepAnimatorContainer() {

        // Focus the email field once when the step is shown
        LaunchedEffect(key1 = Unit) {
            focusRequester.requestFocus()
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.backgroundColor)
                .padding(horizontal = ExtendedSpacing.Medium.dp)
                .padding(top = ExtendedSpacing.Xxlarge.dp)
                .withTestTag("RegisterEmailContainer")
        ) {
            Text(
                text = stringResourceWithPreview(
                    id = RegisterStrings.registerEmailTitle,
                    preview = "An email ?"
                ),
                color = MaterialTheme.colors.textColor,
                style = title22Default()
            )
            // Each edit is sent up at once, so the field shows whatever fieldState the view model
            // computes for that text rather than keeping its own copy.
            EmailInputField(
                state = state.fieldState,
                onTextChanged = { email ->
                    onAction(RegisterEmailViewAction.ContinueAction(email))
                },
                onDone = {
                    if (state.isNextButtonEnabled) {
                        // The done action checks the same flag that disables the button, so
                        // pressing enter cannot continue while the button is greyed out.
                        onAction(RegisterEmailViewAction.ContinueClicked)
                    }
                },
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Medium.dp)
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .withTestTag("RegisterEmailField")
            )
            // A weighted spacer takes up all the height left in the column, which pushes the
            // button to the bottom edge however tall the column is.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            // Clearing focus first takes focus off the email field before ContinueClicked is sent.
            ButtonWithText(
                onClick = {
                    focusManager.clearFocus()
                    onAction(RegisterEmailViewAction.ContinueClicked)
                },
                modifier = Modifier
                    .padding(bottom = ExtendedSpacing.Medium.dp)
                    .fillMaxWidth()
                    .withTestTag("RegisterNextButton"),
                text = stringResourceWithPreview(
                    id = RegisterStrings.registerNextStep,
                    preview = "Next step"
                ),
                specs = ButtonSpecs(ButtonType.PRIMARY),
                enabled = state.isNextButtonEnabled
            )
        }
    }
}
