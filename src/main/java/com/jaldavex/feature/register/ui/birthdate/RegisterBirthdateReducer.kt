/*
 * Maps the outcome of an age check onto the registration birthdate screen's view state. reduce
 * folds the Result: success clears any error and enables the next button, while each failure kind
 * either resets the field quietly or sets an error state with a localized message and disables the
 * button. Both helpers return copies of the incoming state, so the caller must keep the returned
 * value.
 */
package com.jaldavex.feature.register.ui.birthdate

import android.content.Context
import account.age.AgeValidationError
import kotlinx.collections.immutable.persistentListOf
import app.strings.StringIds
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold

class RegisterBirthdateReducer(private val appContext: Context) {

    /**
     * Clears error styling and messages; the button flag is a parameter because both success and
     * TOO_SHORT reuse this reset with different values.
     */
    private fun RegisterBirthdateViewState.withDefaultBirthdate(isNextButtonEnabled: Boolean) =
        copy(
            birthdateViewState = birthdateViewState.copy(
                state = InputFieldState.DEFAULT,
                validationMessages = persistentListOf()
            ),
            isNextButtonEnabled = isNextButtonEnabled
        )

    /**
     * Replaces rather than appends to the message list, so at most one error shows at a time; the
     * next button is always disabled here.
     */
    private fun RegisterBirthdateViewState.withErrorMessage(message: String) =
        copy(
            birthdateViewState = birthdateViewState.copy(
                state = InputFieldState.ERROR,
                validationMessages = persistentListOf(
                    ValidationMessage(
                        text = message,
                        style = InputFieldStepStatus.ERROR
                    )
                )
            ),
            isNextButtonEnabled = false
        )

    fun reduce(
        state: RegisterBirthdateViewState,
        result: Result<Unit, AgeValidationError>
    ) =
        result.fold(
            success = {
                state.withDefaultBirthdate(isNextButtonEnabled = true)
            },
            failure = { error ->
                when (error) {
                    // A too-short entry shows no error message, but the next button stays
                    // disabled.
                    AgeValidationError.TOO_SHORT -> state.withDefaultBirthdate(isNextButtonEnabled = false)

                    AgeValidationError.INVALID_AGE -> {
                        val invalidAgeError = appContext.getString(StringIds.loc_invalid_age_error)
                        state.withErrorMessage(invalidAgeError)
                    }

                    AgeValidationError.UNDERAGE -> {
                        val underageError = appContext.getString(StringIds.loc_under_age_error)
                        state.withErrorMessage(underageError)
                    }
                }
            }
        )
}
