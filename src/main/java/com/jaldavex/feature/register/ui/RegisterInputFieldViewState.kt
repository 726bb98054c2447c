/*
 * Immutable state for one register input field: its visual state, its current text with selection,
 * its validation messages and its placeholder, each with an empty or default starting value.
 */
package com.jaldavex.feature.register.ui

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf
import state.StringResource
import state.StringResourceDefaults

data class RegisterInputFieldViewState(
    val inputFieldState: InputFieldState = InputFieldState.DEFAULT,
    val value: TextFieldValue = TextFieldValue(),
    val validationMessages: ValidationMessages<ValidationMessage> = persistentListOf(),
    val placeholder: StringResource = StringResourceDefaults.empty(),
) {
    /**
     * Each message pairs its text with a step status, which is carried over as the message style
     * when shown.
     */
    data class ValidationMessage(val text: StringResource, val style: InputFieldStepStatus)
}
