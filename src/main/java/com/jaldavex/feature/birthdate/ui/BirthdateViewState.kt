/*
 * Gathers everything BirthdateComponent reads, so one immutable value drives the field's state,
 * text, placeholder and validation messages.
 */
package com.jaldavex.feature.birthdate.ui

import com.jaldavex.tactics.inputfields.ValidationMessage
import androidx.compose.ui.text.input.TextFieldValue
import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.tactics.inputfields.InputFieldState

/**
 * Defaults give the DEFAULT state, an empty TextFieldValue and no validation messages.
 */
data class BirthdateViewState(
    val state: InputFieldState = InputFieldState.DEFAULT,
    val fieldValue: TextFieldValue = TextFieldValue(),
    val placeholderText: String = "",
    val validationMessages: ValidationMessages<ValidationMessage> = persistentListOf(),
)
