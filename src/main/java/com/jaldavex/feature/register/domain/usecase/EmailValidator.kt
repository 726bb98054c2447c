/*
 * Checks an email string and reports the result as an EmailValidationError instead of a Boolean.
 */
package com.jaldavex.feature.register.domain.usecase

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class EmailValidator {

    fun validateEmail(text: String): Result<Unit, EmailValidationError> = when {
        text.isEmpty() -> Err(EmailValidationError.EMPTY)
        !emailRegex.matches(text) -> Err(EmailValidationError.INVALID_EMAIL)
        else -> Ok(Unit)
    }

    private companion object {
        private val emailRegex =
                """(^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\.[A-Za-z]{2,4}$)""".toRegex()
    }
}
