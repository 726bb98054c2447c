/*
 * Renders the registration password step as a Compose screen driven by the view model's state, and
 * sends user input back as RegisterPasswordViewAction values. RegisterPasswordComponent collects
 * the view state and hands it, with the view model's onAction, to the private
 * RegisterPasswordView, which only reads that state and emits actions. The layout is a scrolling
 * column holding the title and the password field, with a Next button below it outside the scroll.
 * The keyboard Done action and the button both clear focus before sending NextClicked, but Done
 * does so only when the Next button is enabled.
 */
package com.jaldavex.feature.register.ui.password

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.password.PasswordInputField
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import resources.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.primaryTextColor

@Composable
fun RegisterPasswordComponent(viewModel: RegisterPasswordViewModel) {
    // Reading the state through a delegate means every new view state from the view model
    // recomposes the view below.
    val viewState by viewModel.viewStatesAsState()
    return RegisterPasswordView(viewState, viewModel::onAction)
}

/**
 * Takes plain state and a callback instead of the view model, and the no-op default for onAction
 * lets it be composed with no handler at all.
 */
@Composable
private fun RegisterPasswordView(
    state: RegisterPasswordViewState,
    onAction: (RegisterPasswordViewAction) -> Unit = {},
) = RegisterStepAnimatorContainer {
    Column(
        modifier = Modifier
            .padding(ExtendedSpacing.Medium.dp)
            .fillMaxWidth()
            .withTestTag("RegisterPasswordContainer")
    ) {
        // Read once here so that both the Done handler and the button's click can hide the
        // keyboard with clearFocus before moving on.
        val focusManager = LocalFocusManager.current

        // weight(1f) gives this inner column all the height the button leaves, so the button stays
        // at the bottom while the title and field scroll.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            Text(
                text = stringResourceWithPreview(id = RegisterStrings.passwordTitle, preview = "A password ? \uD83D\uDD10"),
                color = MaterialTheme.colors.primaryTextColor,
                style = Typography.title22Default()
            )
            // Remembered so the same requester survives recomposition; it is attached through the
            // field's focusRequester modifier, and the effect below runs once when it enters
            // composition.
            val focusRequester = remember { FocusRequester() }
            // Put the cursor in the password field as soon as the step is shown.
            LaunchedEffect(Unit) { focusRequester.requestFocus() }

            PasswordInputField(
                state = state.passwordInputFieldViewState,
                onTextChanged = {
                    onAction(RegisterPasswordViewAction.ValueChanged(it))
                },
                onTogglePasswordVisible = {
                    onAction(RegisterPasswordViewAction.ClearErrorClicked)
                },
                onDone = {
                    if (state.isNextButtonEnabled) {
                        // The keyboard Done key is ignored while the button is disabled, so it
                        // cannot advance past the same isNextButtonEnabled rule the button uses.
                        focusManager.clearFocus()
                        onAction(RegisterPasswordViewAction.NextClicked)
                    }
                },
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Medium.dp)
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .withTestTag("RegisterPasswordField")
            )
        }
        // Its enabled flag comes from isNextButtonEnabled, the same value onDone checks, so both
        // ways to advance follow one rule.
        ButtonFromViewState(
            onClick = {
                focusManager.clearFocus()
                onAction(RegisterPasswordViewAction.NextClicked)
            },
            modifier = Modifier
                .padding(top = ExtendedSpacing.Medium.dp)
                .fillMaxWidth()
                .withTestTag("RegisterNextButton"),
            viewState = ButtonViewState(
                text = stringResourceWithPreview(id = RegisterStrings.nextStep, preview = "Next step"),
                specs = ButtonSpecs(ButtonType.PRIMARY),
                enabled = state.isNextButtonEnabled
            )
        )
    }
}
