/*
 * Draws one numeric limit input from a BasicLimitsFieldViewState, passing its field state,
 * placeholder, validation messages and current value to the shared InputField. The number keyboard
 * is shown with autocorrect off, and the info icon at the end of the field calls infoClickAction.
 * Edits go back to the caller only as plain text. A custom semantics property carries the first
 * validation message, or an empty string, so it can be read from the semantics tree.
 */
package com.jaldavex.limits.ui.basic

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import config.ResourceIds
import resources.stringResourceWithPreview

// Exposes the first validation message of the field through semantics.
internal var SemanticsPropertyReceiver.basicLimitsInputFieldBanner: String by SemanticsPropertyKey<String>("BasicLimitsInputFieldBanner")

/**
 * Holds no state itself: the shown text comes from the view state, so it changes only when the
 * caller updates that state from onValueChange.
 */
@Composable
internal fun BasicLimitsFieldComponent(
    modifier: Modifier = Modifier,
    basicLimitsFieldViewState: BasicLimitsFieldViewState,
    onValueChange: (String) -> Unit,
    infoClickAction: () -> Unit,
) {
    // The caller's modifier comes first, then full width and the semantics block are added to it.
    val semanticsFieldElementList =
        modifier.fillMaxWidth().semantics {
            // An empty string stands in when there are no messages, so the property is always set.
            basicLimitsInputFieldBanner = basicLimitsFieldViewState.validationMessages.firstOrNull()?.text ?: ""
        }

    // Only newValue.text is forwarded, so the cursor and selection in the new value are not passed
    // back to the caller.
    InputField(
        specs =
            InputFieldSpecs(
                lineNumberType = InputFieldLines.TWO_LINE,
                state = basicLimitsFieldViewState.fieldState,
            ),
        modifier = semanticsFieldElementList,
        placeholder =
            stringResourceWithPreview(
                id = basicLimitsFieldViewState.placeholderRes,
                preview = "placeholder here",
            ),
        validationMessages = basicLimitsFieldViewState.validationMessages,
        value = basicLimitsFieldViewState.textFieldValue,
        keyboardOptions =
            KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrect = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Default,
            ),
        endDecoration = ResourceIds.infoIcon,
        onEndDecorationClick = infoClickAction,
        onValueChange = { newValue -> onValueChange(newValue.text) },
    )
}
