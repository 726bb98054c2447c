/*
 * Holds everything IbanComponent needs to draw the IBAN field. Every property has a default, so
 * IbanViewState() describes an empty field in InputFieldState.DEFAULT with no mask or messages.
 */
package com.jaldavex.iban.ui

import com.jaldavex.tactics.inputfields.InputFieldState
import app.immutable.ValidationMessages
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.persistentListOf

data class IbanViewState(
    val endDecoration: Int? = null,
    val mask: String = "",
    val placeholder: String = "",
    val progressivePlaceholder: String = "",
    val state: InputFieldState = InputFieldState.DEFAULT,
    val text: String = "",
    val validationMessages: ValidationMessages<ValidationMessage> = persistentListOf(),
    val countryCode: String = "",
)
