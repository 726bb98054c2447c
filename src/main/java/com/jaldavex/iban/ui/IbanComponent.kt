/*
 * Renders a single-line IBAN input field from an IbanViewState, sending edits to onValueChange and
 * end-decoration taps to onEndDecorationClick. The text is never changed here; the caller owns it
 * and passes it back through the view state. Focus is kept in local state, set by the field's
 * modifier. Together with the mask, the field state and the progressive placeholder, it decides
 * which visual transformation draws the text.
 */
package com.jaldavex.iban.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.jaldavex.compose.text.MaskedVisualTransformation
import com.jaldavex.compose.text.TextTint
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs

@Composable
fun IbanComponent(
    modifier: Modifier = Modifier,
    viewState: IbanViewState,
    onValueChange: (String) -> Unit,
    onEndDecorationClick: () -> Unit = {},
) {
    var focused by remember { mutableStateOf(false) }
    // The field state's placeholder colour, wrapped as a text tint so the mask characters match
    // the placeholder.
    val placeholderTint = TextTint.Tint(Color(viewState.state.getPlaceholderColor(true, currentComposer, 0).toULong()))
    // Rebuilt when the mask, the focus, the field state or the progressive placeholder changes.
    val visualTransform = remember(viewState.mask, focused, viewState.state, viewState.progressivePlaceholder) {
        // An empty or whitespace-only mask means the text is drawn exactly as typed.
        if (viewState.mask.isBlank()) {
            VisualTransformation.None
        } else {
            // Focus is passed as alwaysShowMask, so focusing or leaving the field rebuilds this
            // transformation through the remember keys above.
            MaskedVisualTransformation(
                mask = viewState.mask,
                maskTint = placeholderTint,
                progressivePlaceholder = viewState.progressivePlaceholder,
                alwaysShowMask = focused,
            )
        }
    }
    // Autocorrect is turned off so the keyboard does not alter the IBAN characters as they are
    // typed.
    InputField(
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { focused = it.isFocused },
        specs = InputFieldSpecs(lineNumberType = InputFieldLines.ONE_LINE, state = viewState.state),
        value = viewState.text,
        onValueChange = onValueChange,
        placeholder = viewState.placeholder,
        validationMessages = viewState.validationMessages,
        endDecoration = viewState.endDecoration,
        onEndDecorationClick = onEndDecorationClick,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Text,
        ),
        visualTransformation = visualTransform,
    )
}
