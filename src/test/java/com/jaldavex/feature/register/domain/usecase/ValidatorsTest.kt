/*
 * Checks three register validators through their public calls: e-mail and name return a Result
 * directly, and PESEL emits a stream of ResultState. The PESEL validator is given a proxy
 * AcquisitionService that records each PESEL it is asked about, so the tests can show which inputs
 * are rejected locally and which reach the service. Each PESEL check is collected with
 * toList().blockingGet(); most assertions keep only its last state.
 */
package com.jaldavex.feature.register.domain.usecase

import acquisition.service.AcquisitionService
import android.content.Context
import app.result.reactive.ResultState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.jaldavex.feature.register.domain.R
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.CreationAllowed
import textfield.validation.TextFieldError
import java.lang.reflect.Proxy

/** The register form's e-mail, name and PESEL rules. */
@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {
    @Test
    fun emailIsEmptyInvalidOrAccepted() {
        val validator = EmailValidator()
        assertEquals(Err(EmailValidationError.EMPTY), validator.validateEmail(""))
        // A domain without a dot is rejected, as is a space in the local part; a plus tag is
        // accepted.
        assertEquals(Err(EmailValidationError.INVALID_EMAIL), validator.validateEmail("john@mail"))
        assertEquals(Err(EmailValidationError.INVALID_EMAIL), validator.validateEmail("john doe@mail.com"))
        assertEquals(Ok(Unit), validator.validateEmail("john.doe+bet@mail.com"))
    }

    @Test
    fun nameLengthIsCheckedBeforeItsCharacters() {
        val validator = NameValidator()
        // With a first argument of 1 an empty name passes but "A" fails on length; with 0 the
        // empty name fails.
        assertEquals(Err(InputValidationError.INVALID_LENGTH), validator.validateName(0, ""))
        assertEquals(Ok(Unit), validator.validateName(1, ""))
        assertEquals(Err(InputValidationError.INVALID_LENGTH), validator.validateName(1, "A"))
        // 51 characters exceed the limit; length is reported before characters.
        assertEquals(Err(InputValidationError.INVALID_LENGTH), validator.validateName(0, "a".repeat(51)))
        assertEquals(Err(InputValidationError.INVALID_CHARACTER), validator.validateName(0, "R2D2"))
        // Accents, an apostrophe, a hyphen and spaces all count as valid characters.
        assertEquals(Ok(Unit), validator.validateName(0, "Zoé D'Arc-Müller"))
    }

    @Test
    fun peselIsCheckedLocallyBeforeTheServiceIsAsked() {
        val context: Context = RuntimeEnvironment.getApplication()
        val asked = mutableListOf<String>()
        // Any method other than fetchPartnerTerms fails the check, and only 02231401353 is
        // refused.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AcquisitionService::class.java)) { _, method, args ->
            check(method.name == "fetchPartnerTerms")
            val pesel = args[0] as String
            asked += pesel
            Single.just(CreationAllowed(pesel != "02231401353"))
        } as AcquisitionService
        val validator = PeselValidator(context, service)
        fun validate(pesel: String, birthDate: String?) = validator.validatePesel(pesel, birthDate).toList().blockingGet()
        val wrongFormat = TextFieldError(true, context.getString(R.string.client_registration_pesel_error_wrong_pesel_format))

        // A PESEL that passes every check emits Pending before its result.
        assertEquals(listOf(ResultState.Pending, ResultState.Result(Ok(Unit))), validate("44051401359", "1944-05-14"))
        // Ten digits give an error with no message, and the service is not asked.
        assertEquals(ResultState.Result(Err(TextFieldError())), validate("4405140135", "1944-05-14").last())
        // Differs from the accepted PESEL only in its last digit, and is refused locally as a
        // wrong format.
        assertEquals(ResultState.Result(Err(wrongFormat)), validate("44051401358", "1944-05-14").last())
        assertEquals(
            ResultState.Result(Err(TextFieldError(true, context.getString(R.string.client_registration_pesel_error_inconsistent_pesel_date)))),
            validate("44051401359", "1944-05-15").last(),
        )
        // A PESEL of the 2000s carries the month plus 20; the service may still refuse it.
        assertEquals(ResultState.Result(Err(wrongFormat)), validate("02231401353", "2002-03-14").last())
        // Only the two PESELs that passed the local checks reached the service, in the order they
        // were checked.
        assertEquals(listOf("44051401359", "02231401353"), asked)
    }

    @Test
    fun peselMustStartWithTheBirthDate() {
        val context: Context = RuntimeEnvironment.getApplication()
        // This service always allows the account, so the error below can only come from the local
        // date check.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AcquisitionService::class.java)) { _, _, _ ->
            Single.just(CreationAllowed(true))
        } as AcquisitionService
        // Checksum-valid, with the date's digits "440514" one place further on.
        assertEquals(
            ResultState.Result(Err(TextFieldError(true, context.getString(R.string.client_registration_pesel_error_inconsistent_pesel_date)))),
            PeselValidator(context, service).validatePesel("14405140003", "1944-05-14").toList().blockingGet().last(),
        )
    }
}
