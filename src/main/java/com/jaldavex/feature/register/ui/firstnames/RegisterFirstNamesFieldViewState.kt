/*
 * Holds everything one first-name input needs to draw: its position, validation state, text,
 * messages, focus and whether it can be removed.
 */
package com.jaldavex.feature.register.ui.firstnames

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class RegisterFirstNamesFieldViewState(
    val firstNameIndex: Int = 0,
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
    val fieldValue: TextFieldValue = TextFieldValue(),
    val validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
    val initialFocus: Boolean = false,
    val hasRemoveButton: Boolean = false
) {
    /**
     * This is recomputed on each read, so index 0 uses the first-name label and any other index
     * uses the additional label.
     */
    val labelResId: Int
        get() = if (firstNameIndex == 0) {
            RegisterStrings.firstNameLabel
        } else {
            RegisterStrings.additionalFirstNameLabel
        }

    /**
     * This is set at construction, so copy recomputes it. For example, index 2 displays as 3.
     * Being outside the constructor, it is not part of equals.
     */
    val displayIndex: Int = firstNameIndex + 1
}
