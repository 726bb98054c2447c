/*
 * Immutable state of the last-name screen; RegisterLastnameReducer derives each next state from it
 * with copy.
 */
package com.jaldavex.feature.register.ui.name

import androidx.compose.ui.text.input.TextFieldValue
import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage
import state.StringResource
import state.StringResourceDefaults

data class RegisterLastnameViewState(
    val titleViewState: StringResource = StringResourceDefaults.initial(),
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
    val fieldValue: TextFieldValue = TextFieldValue(),
    val validationMessages: ValidationMessages<ValidationMessage> = persistentListOf(),
    val isNextButtonEnabled: Boolean = false,
)
