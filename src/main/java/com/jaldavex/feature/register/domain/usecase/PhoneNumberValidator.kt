/*
 * Validates a phone number against a PhoneNumberFormat by building FieldFormatValidator.Params
 * from the format's lengths and regex, running that validator, and then taking the first matching
 * case in a fixed order. The regex check comes before any length rule or validator outcome.
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import com.jaldavex.feature.register.domain.R
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import registration.PhoneNumberFormat
import textfield.validation.TextFieldError

class PhoneNumberValidator constructor(
    private val appContext: Context,
    private val validateFieldFormatUseCase: FieldFormatValidator
) {

    fun validate(phoneNumber: String, phoneNumberConfig: PhoneNumberFormat): Result<Unit, TextFieldError> {
        return validatePhoneNumber(phoneNumber, phoneNumberConfig)
    }

    private fun validatePhoneNumber(phoneNumber: String, phoneNumberFormat: PhoneNumberFormat): Result<Unit, TextFieldError> {
        val missingPhoneNumberErrorMessage = appContext.getString(R.string.client_registration_phone_number_missing_error)
        val params = FieldFormatValidator.Params(
            minimumSize = phoneNumberFormat.minLength,
            minimumCheckErrorMessage = missingPhoneNumberErrorMessage,
            maximumSize = phoneNumberFormat.maxLength,
            pattern = phoneNumberFormat.regex
        )
        val fieldState = validateFieldFormatUseCase.validate(phoneNumber, params)
        val pattern = params.pattern
        return when {
            // A null pattern also fails here, so a format without a regex rejects every number
            // with the missing-number message.
            pattern?.matches(phoneNumber) != true -> {
                Err(TextFieldError(true, missingPhoneNumberErrorMessage))
            }
            // Only reached when the regex matched: with minLength 9, a 5-character number the
            // regex accepts gets a not-enough-data error with no message.
            phoneNumber.isNotBlank() && phoneNumberFormat.minLength > 1 && phoneNumber.length < phoneNumberFormat.minLength -> {
                Err(TextFieldError(hasEnoughData = false))
            }
            fieldState.displayError -> {
                // At exactly maxLength, or at any length up to max when minLength is 1, the
                // missing-number message replaces the validator's own.
                if (phoneNumber.length == phoneNumberFormat.maxLength || (phoneNumberFormat.minLength == 1 && phoneNumber.length <= phoneNumberFormat.maxLength)) {
                    Err(TextFieldError(true, missingPhoneNumberErrorMessage))
                } else {
                    Err(TextFieldError(true, fieldState.errorMessage ?: ""))
                }
            }
            // A loading state from the field validator counts as success.
            fieldState.isValid || fieldState.isLoading -> {
                Ok(Unit)
            }
            else -> {
                Err(TextFieldError())
            }
        }
    }
}
