package com.jaldavex.feature.register.ui.username

import androidx.compose.ui.text.input.TextFieldValue
import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.tactics.inputfields.InputFieldState

/**
 * The defaults are the initial screen: an empty field with no messages or suggestions, not
 * loading, and the next button disabled.
 */
data class RegisterUsernameViewState(
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
    val fieldPlaceholder: String = "",
    val fieldValue: TextFieldValue = TextFieldValue(),
    val validationMessages: ValidationMessages = persistentListOf(),
    val suggestions: ValidationMessages = persistentListOf(),
    val isLoading: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
)
