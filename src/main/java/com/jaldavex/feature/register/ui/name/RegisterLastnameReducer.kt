/*
 * Maps the outcome of a last-name validation onto the screen's view state. reduce copies the given
 * state, so the title and typed value carry over, and sets only the field style, the message list
 * and whether next is enabled. The Context is used only to look up message strings.
 */
package com.jaldavex.feature.register.ui.name

import android.content.Context
import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.feature.register.domain.usecase.InputValidationError
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.Result

class RegisterLastnameReducer(
    private val context: Context,
) {
    fun reduce(
        state: RegisterLastnameViewState,
        result: Result<Unit, InputValidationError>,
    ): RegisterLastnameViewState {
        return if (result.isOk) {
            state.copy(
                fieldState = InputFieldState.DEFAULT,
                validationMessages = persistentListOf(),
                isNextButtonEnabled = true,
            )
        } else {
            // The when has no else branch and is used as a value, so it must cover every
            // InputValidationError case.
            val messageString = when (result.error) {
                InputValidationError.INVALID_CHARACTER -> context.getString(RegisterStrings.invalidCharacterError)
                InputValidationError.INVALID_LENGTH -> context.getString(RegisterStrings.invalidLengthError)
            }

            val message = ValidationMessage(
                text = messageString,
                style = InputFieldStepStatus.ERROR,
            )

            // Replaces the list rather than appending, so a failure shows exactly one message.
            state.copy(
                fieldState = InputFieldState.ERROR,
                validationMessages = persistentListOf(message),
                isNextButtonEnabled = false,
            )
        }
    }
}
