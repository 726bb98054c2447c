/*
 * Immutable state for the username input: field state, placeholder, text with selection,
 * validation messages, suggestions, and loading and next-button flags.
 */
package com.jaldavex.feature.register.ui.username

import androidx.compose.ui.text.input.TextFieldValue
import app.immutable.ValidationMessages
import app.selection2.SelectionViewState
import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage

/**
 * With the defaults, the field is empty, there are no messages or suggestions, nothing is loading
 * and Next is disabled. Updates use copy().
 */
data class RegisterUsernameViewState(
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
    val fieldPlaceholder: String = "",
    val fieldValue: TextFieldValue = TextFieldValue(),
    val validationMessages: ValidationMessages<ValidationMessage> = persistentListOf(),
    val suggestions: ValidationMessages<SelectionViewState> = persistentListOf(),
    val isLoading: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
)
