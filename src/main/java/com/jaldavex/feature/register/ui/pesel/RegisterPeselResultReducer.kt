/*
 * Turns a validation outcome for the PESEL input into the next view state by copying the current
 * one. Success clears the error look and messages and enables the next button. Failure marks the
 * field as an error and disables the button. A pending result resets the field to neutral and
 * keeps the button disabled.
 */
package com.jaldavex.feature.register.ui.pesel

import com.jaldavex.feature.register.ui.RegisterInputFieldViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.github.michaelbull.result.fold
import kotlinx.collections.immutable.persistentListOf
import state.StringResource
import app.result.reactive.ResultState
import textfield.validation.TextFieldError

class RegisterPeselResultReducer {
    /**
     * Nested copy calls replace only the field state and messages, so other properties of the
     * input field view state carry over from currentState.
     */
    fun reduce(
        result: ResultState,
        currentState: RegisterPeselViewState,
    ): RegisterPeselViewState {
        return when (result) {
            is ResultState.Result -> result.result
                .fold(
                    success = {
                        currentState.copy(
                            inputFieldViewState = currentState.inputFieldViewState.copy(
                                inputFieldState = InputFieldState.DEFAULT,
                                validationMessages = persistentListOf(),
                            ),
                            isNextButtonEnabled = true,
                        )
                    },
                    failure = { failure ->
                        val error = failure as TextFieldError
                        currentState.copy(
                            inputFieldViewState = currentState.inputFieldViewState.copy(
                                inputFieldState = InputFieldState.ERROR,
                                validationMessages = if (error.displayMessage) {
                                    // The failure's message is shown as a raw string with the
                                    // error status, only when its displayMessage flag is set.
                                    persistentListOf(
                                        RegisterInputFieldViewState.ValidationMessage(
                                            StringResource.Raw(error.errorMessage),
                                            InputFieldStepStatus.ERROR,
                                        ),
                                    )
                                } else {
                                    // A silent error still shows the error look and blocks the
                                    // next button, but shows no text.
                                    persistentListOf()
                                },
                            ),
                            isNextButtonEnabled = false,
                        )
                    },
                )

            is ResultState.Pending -> {
                // Pending means there is no verdict yet, so the field looks neutral while the user
                // still cannot move on.
                currentState.copy(
                    inputFieldViewState = currentState.inputFieldViewState.copy(
                        inputFieldState = InputFieldState.DEFAULT,
                        validationMessages = persistentListOf(),
                    ),
                    isNextButtonEnabled = false,
                )
            }
        }
    }
}
