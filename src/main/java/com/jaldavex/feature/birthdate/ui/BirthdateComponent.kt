/*
 * Renders a one-line numeric birthdate field entirely from a BirthdateViewState and passes each
 * edit to onValueChange, leaving the value itself to the caller. Focus is tracked locally:
 * onFocusChanged writes isFocused, which keys the remembered BirthdateVisualTransformation so the
 * mask display follows focus. The placeholder text feeds both the field's placeholder and the
 * mask's progressive placeholder.
 */
package com.jaldavex.feature.birthdate.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.text.TextTint
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs

@Composable
fun BirthdateComponent(
    modifier: Modifier = Modifier,
    viewState: BirthdateViewState,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // Remembered so the same FocusRequester survives recomposition; here it is only attached
    // through the modifier chain, never asked for focus.
    val updatedFocusRequester = remember { FocusRequester() }
    // Starts false until the field reports focus; only the onFocusChanged callback below writes
    // it.
    var isFocused by remember { mutableStateOf(value = false) }

    // The current InputFieldState's placeholder colour becomes the mask tint, so unfilled mask
    // slots look like placeholder text.
    val placeholderColor = Color(viewState.state.getPlaceholderColor(true, currentComposer, 0).toULong())

    // Rebuilt when the focus, mask colour or placeholder changes, so the mask is always shown while focused
    val outputTransformation =
        remember(isFocused, placeholderColor, viewState.placeholderText) {
            BirthdateVisualTransformation(
                maskTint = TextTint.Tint(color = placeholderColor),
                progressivePlaceholder = viewState.placeholderText,
                alwaysShowMask = isFocused,
            )
        }

    // No value is stored here: each edit goes straight to onValueChange and appears only once the
    // caller passes an updated viewState.fieldValue back.
    InputField(
        specs =
            InputFieldSpecs(
                lineNumberType = InputFieldLines.ONE_LINE,
                state = viewState.state,
            ),
        value = viewState.fieldValue,
        onValueChange = { textFieldValue -> onValueChange(textFieldValue) },
        modifier =
            modifier
                .fillMaxWidth()
                .focusRequester(focusRequester = updatedFocusRequester)
                .onFocusChanged { isFocused = it.isFocused }
                .withTestTag("BirthdateInputField"),
        placeholder = viewState.placeholderText,
        validationMessages = viewState.validationMessages,
        keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Number),
        visualTransformation = outputTransformation,
    )
}
