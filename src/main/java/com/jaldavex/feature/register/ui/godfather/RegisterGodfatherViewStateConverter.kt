/*
 * Turns one ResultState from referral-code validation into a new RegisterGodfatherViewState by
 * copying the current state, so fields it does not set, such as the text value, are kept. Pending
 * shows loading. A finished result leaves the field in its default look and enables Next on
 * success, or marks the field as an error and disables Next on failure. A message is shown only
 * when the success or error object sets its displayMessage flag.
 */
package com.jaldavex.feature.register.ui.godfather

import com.jaldavex.feature.register.ui.RegisterInputFieldViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.github.michaelbull.result.Result
import immutable.emptyValidationMessages
import immutable.validationMessages
import app.result.reactive.ResultState
import state.StringResource
import textfield.validation.TextFieldError
import textfield.validation.TextFieldSuccess

class RegisterGodfatherViewStateConverter {

    fun reduce(
        result: ResultState,
        currentState: RegisterGodfatherViewState,
    ) = when (result) {
        is ResultState.Pending -> {
            // A pending check clears any earlier error look and messages and keeps Next disabled,
            // so a stale verdict is never shown beside the spinner.
            currentState.copy(
                inputFieldViewState = currentState.inputFieldViewState.copy(
                    inputFieldState = InputFieldState.DEFAULT,
                    validationMessages = emptyValidationMessages(),
                ),
                isLoading = true,
                isNextButtonEnabled = false,
            )
        }

        is ResultState.Result -> {
            // The payload is cast to Result<TextFieldSuccess, TextFieldError> without a check, so
            // the validator must put exactly these types into ResultState.Result.
            @Suppress("UNCHECKED_CAST")
            (result.result as Result<TextFieldSuccess, TextFieldError>).run {
                // Only this branch enables Next; with displayMessage false a valid code gets no
                // text, only an enabled button.
                if (isOk) {
                    currentState.copy(
                        inputFieldViewState = currentState.inputFieldViewState.copy(
                            inputFieldState = InputFieldState.DEFAULT,
                            validationMessages = if (value.displayMessage) {
                                validationMessages(
                                    RegisterInputFieldViewState.ValidationMessage(
                                        text = StringResource.Raw(value.successMessage),
                                        style = InputFieldStepStatus.POSITIVE,
                                    )
                                )
                            } else emptyValidationMessages(),
                        ),
                        isLoading = false,
                        isNextButtonEnabled = true,
                    )
                } else {
                    // The error branch sets InputFieldState.ERROR even when no message is shown,
                    // so the field can look invalid with no text under it.
                    currentState.copy(
                        inputFieldViewState = currentState.inputFieldViewState.copy(
                            inputFieldState = InputFieldState.ERROR,
                            validationMessages = if (error.displayMessage) {
                                validationMessages(
                                    RegisterInputFieldViewState.ValidationMessage(
                                        text = StringResource.Raw(error.errorMessage),
                                        style = InputFieldStepStatus.ERROR,
                                    )
                                )
                            } else emptyValidationMessages(),
                        ),
                        isLoading = false,
                        isNextButtonEnabled = false,
                    )
                }
            }
        }
    }
}
