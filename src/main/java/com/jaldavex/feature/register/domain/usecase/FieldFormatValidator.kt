/*
 * Checks a text field against optional size limits and a regex, and returns a FieldState for the
 * UI. The checks run in a fixed order: empty, then minimum length, then maximum length, then
 * pattern. The first check that fails decides the state.
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.sdk.extension.isFalse
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.widget.FieldState
import kotlin.text.Regex

class FieldFormatValidator(
    private val appContext: Context
) {

    fun validate(text: String, validationParams: Params): FieldState =
        validateField(text, validationParams)

    private fun validateField(text: String, validationParams: Params): FieldState {
        // Empty text skips all other checks and is valid only when the field is optional.
        if (text.isEmpty()) return FieldState(isValid = validationParams.isFieldOptional)

        // With minimumSize 6 and "abcde", 6.compareTo(5) is 1, so the check fails. A null
        // minimumSize falls back to 0 and the check is skipped.
        if ((validationParams.minimumSize?.compareTo(text.length) ?: 0 > 0).isTrue()) {
            return FieldState(
                isValid = false,
                displayError = validationParams.minimumCheckErrorMessage != null,
                errorMessage = validationParams.minimumCheckErrorMessage
            )
        }

        // This fails when maximumSize is less than the length; a null maximumSize skips it.
        if ((validationParams.maximumSize?.compareTo(text.length) ?: 0 < 0).isTrue()) {
            return FieldState(
                isValid = false,
                displayError = validationParams.maximumCheckErrorMessage != null,
                errorMessage = validationParams.maximumCheckErrorMessage
            )
        }

        // A pattern mismatch always shows the fixed invalid-format message, whatever messages
        // Params supplies.
        return if (validationParams.pattern?.matches(text).isFalse()) {
            FieldState(
                isValid = false,
                displayError = true,
                errorMessage = appContext.getString(RegisterStrings.invalidFormatError)
            )
        } else {
            // Passing every check gives isValid false with isLoading true. CheckUsernameUseCase
            // reads this as "format fine, confirm remotely".
            FieldState(
                isValid = false,
                isLoading = true
            )
        }
    }

    /**
     * A size limit with a null message still fails the field, but displayError is false.
     */
    data class Params(
        val isFieldOptional: Boolean = false,
        val minimumSize: Int? = null,
        val minimumCheckErrorMessage: String? = null,
        val maximumSize: Int? = null,
        val maximumCheckErrorMessage: String? = null,
        val pattern: Regex? = null
    )

    companion object
}
