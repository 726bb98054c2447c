/*
 * Turns a phone-number validation Result into a function that reduces
 * RegisterPhoneNumberViewState. createStateUpdate captures the Result and returns a lambda that,
 * given the current state, copies it with a new field style, message list and next-button flag.
 * Mask, displayMask, fieldValue and isLoading carry over unchanged.
 */
package com.jaldavex.feature.register.ui.phonenumber

import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold
import javax.inject.Inject
import textfield.validation.TextFieldError

class RegisterPhoneNumberViewStateUpdateProvider @Inject constructor() {

    /**
     * A success result enables the next button; every failure branch disables it, whether or not
     * an error is shown.
     */
    fun createStateUpdate(result: Result<Unit, TextFieldError>): (RegisterPhoneNumberViewState) -> RegisterPhoneNumberViewState = { state ->
        result.fold(
            success = {
                state.copy(
                    fieldState = InputFieldState.DEFAULT,
                    validationMessages = persistentListOf(),
                    isNextButtonEnabled = true,
                )
            },
            failure = { textFieldError ->
                if (textFieldError.hasEnoughData) {
                    // With hasEnoughData the field is styled as ERROR, but the message appears
                    // only when displayMessage is also true, so an error can be flagged without
                    // text.
                    state.copy(
                        fieldState = InputFieldState.ERROR,
                        validationMessages = if (textFieldError.displayMessage) {
                            persistentListOf(
                                ValidationMessage(
                                    text = textFieldError.errorMessage,
                                    style = InputFieldStepStatus.ERROR,
                                ))
                        } else {
                            persistentListOf()
                        },
                        isNextButtonEnabled = false,
                    )
                } else {
                    // Without enough data the field looks as it does on success, neutral with no
                    // messages, except that the next button stays disabled.
                    state.copy(
                        fieldState = InputFieldState.DEFAULT,
                        validationMessages = persistentListOf(),
                        isNextButtonEnabled = false,
                    )
                }
            },
        )
    }
}
