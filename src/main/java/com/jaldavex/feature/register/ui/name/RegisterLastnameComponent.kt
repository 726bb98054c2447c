/*
 * Renders the lastname step of registration. The entry composable reads the view model's state as
 * Compose state and passes it, with the view model's action handler, to a stateless view. The view
 * shows a title, a single-line input field and a next button inside the step animator container.
 * Each text edit is sent as TextChangedAction. Both the keyboard Done action (only when the next
 * button is enabled) and the next button send ClearErrorAction. The field gets focus when the step
 * content first composes, and the button clears that focus before it sends its action.
 */
package com.jaldavex.feature.register.ui.name

import androidx.compose.foundation.background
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import resources.stringResourceStateWithPreview
import resources.stringResourceWithPreview
import theme.ExtendedSpacing
import designsystem.screenBackground
import designsystem.title22Default
import designsystem.titleText
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.ImeAction

/**
 * Entry point that ties the view model to the view; a new state value causes the view to recompose
 * with it.
 */
@Composable
internal fun RegisterLastnameComponent(viewModel: RegisterLastnameViewModel) {
    // The delegated property reads the current State value, so every use inside this function sees
    // the latest emitted view state.
    val state by viewModel.viewStatesAsState()

    // A method reference is passed, so the view receives only a callback and holds no reference to
    // the view model.
    RegisterLastnameView(state, viewModel::onAction)
}

/**
 * Stateless view: everything it shows comes from state, and every user input leaves through
 * onAction.
 */
@Composable
private fun RegisterLastnameView(
    state: RegisterLastnameViewState,
    onAction: (RegisterSingleFieldViewAction) -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the effect below and the field's
    // focusRequester modifier use the same object.
    val focusRequester = remember { FocusRequester() }
    // Read here, outside the content lambda, so the next button's click handler can drop focus
    // from the field.
    val focusManager = LocalFocusManager.current

    RegisterStepAnimatorContainer(
        content = {
            // Focus the lastname field as soon as the step is shown
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs once when this content enters composition, not on
                // recomposition. Effects run after composition, so the field's focusRequester
                // modifier is already attached when this is called.
                focusRequester.requestFocus()
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.screenBackground)
                    .padding(horizontal = ExtendedSpacing.Medium.dp)
                    .padding(top = ExtendedSpacing.Xxlarge.dp)
                    .withTestTag("RegisterLastNamesContainer")
            ) {
                // The title text comes from state.titleViewState, so the view model decides the
                // wording.
                Text(
                    text = stringResourceStateWithPreview(
                        state.titleViewState,
                        "Merci Roger, quel est ton nom ? 😉"
                    ),
                    color = MaterialTheme.colors.titleText,
                    style = title22Default()
                )

                // Controlled field: it shows state.fieldValue, and each keystroke only becomes a
                // TextChangedAction. New text appears only after the view model emits a state that
                // contains it.
                InputField(
                    specs = InputFieldSpecs(InputFieldLines.ONE_LINE, state = state.fieldState),
                    value = state.fieldValue,
                    onValueChange = { onAction(RegisterSingleFieldViewAction.TextChangedAction(it)) },
                    modifier = Modifier
                        .padding(top = ExtendedSpacing.Medium.dp)
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .withTestTag("RegisterLastnameField"),
                    placeholder = stringResourceWithPreview(id = RegisterStrings.register_lastname_label, "Nom"),
                    validationMessages = state.validationMessages,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        autoCorrect = false,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (state.isNextButtonEnabled) {
                                // Done does something only when the next button would be enabled,
                                // so keyboard submission follows the button's rule. Unlike the
                                // button, it leaves focus on the field.
                                onAction(RegisterSingleFieldViewAction.ClearErrorAction)
                            }
                        }
                    )
                )

                // A weight of 1f takes up the Column's remaining height, which pushes the next
                // button to the bottom.
                Spacer(modifier = Modifier.weight(1f))

                // The button drops focus from the field first, then sends the action. Its enabled
                // flag mirrors state.isNextButtonEnabled, the same flag that gates the keyboard
                // Done action.
                ButtonWithText(
                    onClick = {
                        focusManager.clearFocus()
                        onAction(RegisterSingleFieldViewAction.ClearErrorAction)
                    },
                    modifier = Modifier
                        .padding(bottom = ExtendedSpacing.Medium.dp)
                        .fillMaxWidth()
                        .withTestTag("RegisterNextButton"),
                    text = stringResourceWithPreview(id = RegisterStrings.register_next_step, "Etape suivante"),
                    specs = ButtonSpecs(ButtonType.PRIMARY),
                    enabled = state.isNextButtonEnabled
                )
            }
        }
    )
}
