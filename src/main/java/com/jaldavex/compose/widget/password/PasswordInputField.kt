/*
 * Renders a single-line password field by passing a view state and callbacks into the shared
 * InputField. The state supplies the text, validation messages, field state and toggle label. The
 * composable itself only picks the visual transformation from isPasswordVisible. It also publishes
 * that same transformation as a semantics property so it can be read from the semantics tree.
 */
package com.jaldavex.compose.widget.password

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.jaldavex.compose.BalanceManager
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import resources.stringResourceWithPreview

/**
 * Keeps no state of its own: text edits, visibility toggles and the Done action are only reported
 * through callbacks, so the caller must pass back a new state for the field to change.
 */
@Composable
fun PasswordInputField(
    state: PasswordInputFieldViewState,
    onTextChanged: (String) -> Unit,
    onTogglePasswordVisible: () -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Default
) {
    // Remembered so one masking transformation is reused across recompositions instead of a new
    // instance each time.
    val passwordTransformation = remember { PasswordVisualTransformation() }
    // When the password is visible, the text is shown as typed. The value chosen here goes to both
    // the semantics property and InputField, so the two cannot disagree.
    val visualTransformation = if (state.isPasswordVisible) {
        VisualTransformation.None
    } else {
        passwordTransformation
    }
    InputField(
        specs = InputFieldSpecs(
            lineNumberType = InputFieldLines.ONE_LINE,
            state = state.fieldState
        ),
        value = state.text,
        onValueChange = onTextChanged,
        modifier = modifier.semantics { visualTransformationSemantic = visualTransformation },
        placeholder = stringResourceWithPreview(id = BalanceManager.passwordLabel, preview = "Password"),
        validationMessages = state.validationMessages,
        toggleLabelId = state.toggleLabelRes,
        onToggleClicked = onTogglePasswordVisible,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Password,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        visualTransformation = visualTransformation
    )
}

/**
 * Backs visualTransformationSemantic; being private, other code can set it only through that
 * extension property.
 */
private val visualTransformationKey =
    SemanticsPropertyKey<VisualTransformation>("VisualTransformation")

// Exposes the field's visual transformation in semantics.
var SemanticsPropertyReceiver.visualTransformationSemantic by visualTransformationKey
