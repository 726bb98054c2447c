/*
 * Immutable state read by EmailInputField: current text, visual field state and validation
 * messages. By default these are empty text, InputFieldState.DEFAULT and no messages.
 */
package com.jaldavex.compose.widget.email

import com.jaldavex.tactics.inputfields.ValidationMessage
import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.tactics.inputfields.InputFieldState

data class EmailInputFieldViewState(
    val text: String = "",
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
    val validationMessages: ValidationMessages<ValidationMessage> = persistentListOf()
)
