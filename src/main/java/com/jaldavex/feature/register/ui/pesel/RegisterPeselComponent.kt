/*
 * Shows the PESEL registration step as a title, a single numeric input field and a Next button at
 * the bottom, inside the shared step animation container. RegisterPeselComponent reads the view
 * model's current state and passes it to the stateless RegisterPeselView. Every user event goes
 * back through handleAction: typing sends TextChangedAction, and the Next button or keyboard Next
 * key sends ClearErrorAction. Focus moves to the input field once, when the step first appears.
 */
package com.jaldavex.feature.register.ui.pesel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import strings.stringResourceWithPreview
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.toValidationMessages
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.backgroundColor
import theme.textColor

@Composable
fun RegisterPeselComponent(viewModel: RegisterPeselViewModel) {
    // The state is read during composition, so each new state the view model publishes recomposes
    // the view, and every action goes straight to handleAction with no filtering here.
    RegisterPeselView(viewModel.viewStatesAsState().value) { viewAction ->
        viewModel.handleAction(viewAction)
    }
}

@Composable
private fun RegisterPeselView(
    viewState: RegisterPeselViewState,
    onAction: (RegisterSingleFieldViewAction) -> Unit
) {

    // remember keeps the same FocusRequester across recompositions; a new instance on each pass
    // would no longer match the one attached to the input field's focusRequester modifier.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    RegisterStepAnimatorContainer {
        // With Unit as its key the effect runs once, when the container first composes its
        // content, not on later state changes. It only works because the same focusRequester is
        // attached to the InputField below.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.backgroundColor)
                    .padding(horizontal = ExtendedSpacing.Medium.value)
                    .padding(top = ExtendedSpacing.Xxlarge.value)
                    .withTestTag("RegisterPeselContainer"),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResourceWithPreview(
                    RegisterStrings.peselTitle,
                    "Podaj sw\u00f3j PESEL"
                ),
                color = MaterialTheme.colors.textColor,
                style = Typography.title22Default()
            )

            // The field is controlled: its text, state and validation messages come only from the
            // view state, so typed text appears only after the view model publishes a state
            // containing it.
            InputField(
                specs = InputFieldSpecs(
                    lineNumberType = InputFieldLines.ONE_LINE,
                    state = viewState.inputFieldViewState.inputFieldState
                ),
                placeholder = stringResourceWithPreview(RegisterStrings.peselLabel, "Pesel"),
                value = viewState.inputFieldViewState.value,
                validationMessages = viewState.inputFieldViewState.validationMessages.toValidationMessages(),
                onValueChange = { textFieldValue: TextFieldValue ->
                    onAction.invoke(RegisterSingleFieldViewAction.TextChangedAction(textFieldValue))
                },
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Medium.value)
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .withTestTag("RegisterPeselField"),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        if (viewState.isNextButtonEnabled) {
                            // The keyboard Next key sends the same ClearErrorAction as the button,
                            // but only while the button is enabled, and unlike the button it
                            // leaves focus on the field.
                            onAction(RegisterSingleFieldViewAction.ClearErrorAction)
                        }
                    }
                )
            )

            // A weight of 1f takes up the column's remaining height, which pushes the button to
            // the bottom of the screen.
            Spacer(Modifier.weight(1f))

            // The click first drops focus from the input field, then sends the action. The
            // button's enabled flag comes from the same isNextButtonEnabled value that gates the
            // keyboard Next key.
            ButtonFromViewState(
                onClick = {
                    focusManager.clearFocus()
                    onAction.invoke(RegisterSingleFieldViewAction.ClearErrorAction)
                },
                modifier = Modifier
                    .padding(bottom = ExtendedSpacing.Medium.value)
                    .fillMaxWidth()
                    .withTestTag("RegisterNextButton"),
                viewState = ButtonViewState(
                    text = stringResourceWithPreview(
                        RegisterStrings.nextLabel,
                        "Dalej"
                    ),
                    enabled = viewState.isNextButtonEnabled
                )
            )
        }
    }
}
