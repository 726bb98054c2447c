/*
 * Shows the username registration step as a stateless view of RegisterUsernameViewModel: each
 * recomposition reads the latest state and draws the title, the input field, one button per
 * suggested username and the next button. Nothing is kept locally. Edits, suggestion taps and Next
 * all go back to the view model as RegisterUsernameAction values, and the screen shows whatever
 * state comes back.
 */
package com.jaldavex.feature.register.ui.username

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.R
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.backgroundColor
import theme.textColor
import theme.title22Default

/**
 * The username step: the field, the suggested usernames and the next button, all from the view
 * model's state; every user action goes to its onAction.
 */
@Composable
fun RegisterUsernameComponent(viewModel: RegisterUsernameViewModel) {
    // Reading .value here means that any new view state recomposes the whole step.
    val state = viewModel.viewStatesAsState().value
    // The bound reference gives the field, every suggestion button and Next the same entry point
    // into the view model.
    val onAction = viewModel::onAction
    // LocalFocusManager.current can only be read during composition, so it is captured here for
    // later use inside the Next button's click lambda.
    val focusManager = LocalFocusManager.current
    RegisterStepAnimatorContainer {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.backgroundColor)
                .padding(horizontal = ExtendedSpacing.Medium.dp)
                .padding(top = ExtendedSpacing.Xxlarge.dp)
                .withTestTag("RegisterUsernameContainer")
        ) {
            Text(
                text = stringResourceWithPreview(R.string.register_username_title, "Choose your username"),
                color = MaterialTheme.colors.textColor,
                style = title22Default()
            )
            // The field is controlled: it shows state.fieldValue and sends each edit as
            // TextChanged, so the text changes on screen only after the view model puts it back
            // into fieldValue.
            InputField(
                specs = InputFieldSpecs(state = state.fieldState),
                value = state.fieldValue,
                onValueChange = { onAction(RegisterUsernameAction.TextChanged(it)) },
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Medium.dp)
                    .fillMaxWidth()
                    .withTestTag("RegisterUsernameField"),
                placeholder = state.fieldPlaceholder.ifEmpty {
                    // An empty placeholder in the state falls back to the shared username
                    // placeholder string, so the field is never left without a hint.
                    stringResourceWithPreview(RegisterStrings.usernamePlaceholder, "Username")
                },
                validationMessages = state.validationMessages,
            )
            Row(
                modifier = Modifier.padding(top = ExtendedSpacing.Small.dp),
                horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp),
            ) {
                // One button per suggestion, in list order; an empty list leaves the row empty but
                // still padded.
                for (suggestion in state.suggestions) {
                    // The label is also the value sent, so the view model receives exactly the
                    // text the user saw; isSelected only highlights the button.
                    Button(
                        onClick = { onAction(RegisterUsernameAction.SuggestionSelected(suggestion.selectionText)) },
                        text = suggestion.selectionText,
                        specs = ButtonSpecs(type = ButtonType.TERTIARY, size = ButtonSize.MEDIUM),
                        selected = suggestion.isSelected,
                    )
                }
            }
            // The weighted spacer takes the leftover height of the column and pushes the next
            // button to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // Focus is cleared before Continue is sent, so the field loses focus before the view
            // model acts on the tap.
            ButtonWithText(
                onClick = {
                    focusManager.clearFocus()
                    onAction(RegisterUsernameAction.Continue)
                },
                modifier = Modifier
                    .padding(bottom = ExtendedSpacing.Medium.dp)
                    .fillMaxWidth()
                    .withTestTag("RegisterNextButton"),
                text = stringResourceWithPreview(RegisterStrings.registerNextStep, "Next step"),
                specs = ButtonSpecs(ButtonType.PRIMARY),
                enabled = state.isNextButtonEnabled,
                loading = state.isLoading,
            )
        }
    }
}
