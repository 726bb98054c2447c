package com.jaldavex.feature.register.domain.usecase

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import org.junit.Assert.assertEquals
import org.junit.Test

/** The register form's e-mail and name rules. */
class ValidatorsTest {
    @Test
    fun emailIsEmptyInvalidOrAccepted() {
        val validator = EmailValidator()
        assertEquals(Err(EmailValidationError.EMPTY), validator.validateEmail(""))
        assertEquals(Err(EmailValidationError.INVALID_EMAIL), validator.validateEmail("john@mail"))
        assertEquals(Err(EmailValidationError.INVALID_EMAIL), validator.validateEmail("john doe@mail.com"))
        assertEquals(Ok(Unit), validator.validateEmail("john.doe+bet@mail.com"))
    }

    @Test
    fun nameLengthIsCheckedBeforeItsCharacters() {
        val validator = NameValidator()
        assertEquals(Err(InputValidationError.INVALID_LENGTH), validator.validateName(0, ""))
        assertEquals(Ok(Unit), validator.validateName(1, ""))
        assertEquals(Err(InputValidationError.INVALID_LENGTH), validator.validateName(1, "A"))
        assertEquals(Err(InputValidationError.INVALID_LENGTH), validator.validateName(0, "a".repeat(51)))
        assertEquals(Err(InputValidationError.INVALID_CHARACTER), validator.validateName(0, "R2D2"))
        assertEquals(Ok(Unit), validator.validateName(0, "Zoé D'Arc-Müller"))
    }
}
