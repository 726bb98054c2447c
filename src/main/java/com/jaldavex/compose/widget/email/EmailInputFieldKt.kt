/*
 * Renders a single-line email text field by wrapping the shared InputField. The caller owns the
 * text, field state and validation messages through EmailInputFieldViewState and receives each
 * edit through onTextChanged, while the keyboard's Done key calls onDone.
 */
package com.jaldavex.compose.widget.email

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import text.stringResourceWithPreview
import com.jaldavex.compose.R
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs

@Composable
fun EmailInputField(
    state: EmailInputFieldViewState,
    onTextChanged: (String) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The specs fix the field to one line and take the visual state from the view state, so the
    // caller changes that state by passing a new EmailInputFieldViewState.
    val description = InputFieldSpecs(
        lineNumberType = InputFieldLines.ONE_LINE,
        state = state.fieldState
    )

    // Autocorrect is off so typed addresses are not rewritten. The Done lambda is remembered with
    // onDone as its key, so it is rebuilt only when a different onDone instance arrives.
    InputField(
        specs = description,
        value = state.text,
        onValueChange = onTextChanged,
        modifier = modifier,
        placeholder = stringResourceWithPreview(R.string.email, preview = "Email"),
        validationMessages = state.validationMessages,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = remember<KeyboardActionScope.() -> Unit>(onDone) { { onDone() } }
        )
    )
}
