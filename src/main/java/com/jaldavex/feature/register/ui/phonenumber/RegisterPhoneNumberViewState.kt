/*
 * Holds the immutable UI state of the phone-number registration step, whose defaults describe an
 * empty, unmasked field in normal style with no messages, not loading and the next button
 * disabled.
 */
package com.jaldavex.feature.register.ui.phonenumber

import androidx.compose.ui.text.input.TextFieldValue
import app.immutable.ValidationMessages
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.tactics.inputfields.InputFieldState

/**
 * Changes produce a new value through copy, as the reducers from
 * RegisterPhoneNumberViewStateUpdateProvider do.
 */
data class RegisterPhoneNumberViewState(
    val displayMask: Boolean = false,
    val mask: String = "",
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
    val fieldValue: TextFieldValue = TextFieldValue(),
    val validationMessages: ValidationMessages<ValidationMessage> = persistentListOf(),
    val isLoading: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
)
