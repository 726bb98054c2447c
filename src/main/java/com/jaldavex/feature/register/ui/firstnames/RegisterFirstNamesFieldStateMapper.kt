/*
 * Turns a validation result for one first name into that field's error state and messages, with
 * the text taken from the Context's string resources.
 */
package com.jaldavex.feature.register.ui.firstnames

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.InputValidationError
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.Result
import kotlinx.collections.immutable.persistentListOf

/**
 * Maps domain validation results into UI field state.
 * It uses the Context for localized error messages.
 */
class RegisterFirstNamesFieldStateMapper(
    private val context: Context,
) {
    /**
     * Updates the [currentFieldState] based on the validation [result].
     * Returns a new [RegisterFirstNamesFieldViewState] instance.
     */
    fun mapResult(
        result: Result<Unit, InputValidationError>,
        currentFieldState: RegisterFirstNamesFieldViewState
    ): RegisterFirstNamesFieldViewState {
        // Both branches yield a (state, messages) pair, so the copy below always replaces both
        // together.
        val (newState, newValidationMessages) = if (result.isOk) {
            InputFieldState.DEFAULT to persistentListOf()
        } else {
            // This when is an expression with no else, so it must cover every InputValidationError
            // value, and any new value needs its own branch and string here.
            val errorMessage = when (result.error) {
                InputValidationError.INVALID_CHARACTER ->
                    context.getString(RegisterStrings.invalidCharacterError)
                InputValidationError.INVALID_LENGTH ->
                    context.getString(RegisterStrings.invalidLengthError)
            }
            val messages = persistentListOf(
                ValidationMessage(errorMessage, InputFieldStepStatus.ERROR)
            )
            InputFieldState.ERROR to messages
        }

        // The copy keeps the index, text, focus and remove button. An ok result empties any
        // earlier messages.
        return currentFieldState.copy(
            fieldState = newState,
            validationMessages = newValidationMessages
        )
    }
}
