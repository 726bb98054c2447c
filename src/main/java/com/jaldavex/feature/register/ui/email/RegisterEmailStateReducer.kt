/*
 * Turns an email validation result into the next register-email screen state by copying the given
 * state and replacing only the field's look, its messages and whether Next is enabled. Success and
 * an empty email both reset the field to its default look with no messages. An invalid email gets
 * the error look and one error message.
 */
package com.jaldavex.feature.register.ui.email

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.EmailValidationError
import com.jaldavex.feature.register.ui.R
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.Result
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf

class RegisterEmailStateReducer @Inject constructor(
    @ApplicationContext private val appContext: Context,
) {
    fun reduce(
        state: RegisterEmailViewState,
        result: Result<Unit, EmailValidationError>,
    ): RegisterEmailViewState {
        return when {
            // Ok clears any earlier error look and messages and is the only result that enables
            // Next.
            result.isOk -> state.copy(
                fieldState = state.fieldState.copy(
                    fieldState = InputFieldState.DEFAULT,
                    validationMessages = persistentListOf(),
                ),
                isNextButtonEnabled = true,
            )
            else -> when (result.error) {
                // Only an invalid email shows an error: exactly one message, with its text read
                // from string resources through the application context.
                EmailValidationError.INVALID_EMAIL -> state.copy(
                    fieldState = state.fieldState.copy(
                        fieldState = InputFieldState.ERROR,
                        validationMessages = persistentListOf(
                            ValidationMessage(
                                text = appContext.getString(R.string.register_email_error_invalid),
                                style = InputFieldStepStatus.ERROR,
                            )
                        ),
                    ),
                    isNextButtonEnabled = false,
                )
                // An empty email is not shown as an error, so a cleared field looks neutral, but
                // Next stays disabled.
                EmailValidationError.EMPTY -> state.copy(
                    fieldState = state.fieldState.copy(
                        fieldState = InputFieldState.DEFAULT,
                        validationMessages = persistentListOf(),
                    ),
                    isNextButtonEnabled = false,
                )
            }
        }
    }
}
