/*
 * Holds the display state of one limits input field as an immutable value that callers replace
 * through copy.
 */
package com.jaldavex.limits.ui.basic

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.TextFieldValue
import app.immutable.ValidationMessages
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.tactics.inputfields.InputFieldState

/**
 * Every property has a default, so BasicLimitsFieldViewState() describes an empty field whose
 * placeholderRes is -1.
 */
data class BasicLimitsFieldViewState(
    @StringRes
    val placeholderRes: Int = -1,
    val textFieldValue: TextFieldValue = TextFieldValue(),
    val validationMessages: ValidationMessages<ValidationMessage> = persistentListOf(),
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
)
