/*
 * Runs the two address validators against the app's string resources. The characters validator
 * rejects disallowed characters and also enforces its own length range of 1 to 100. The length
 * validator accepts an empty value, checks characters first, then caps the length at 50.
 */
package com.jaldavex.address.domain.usecase

import androidx.test.platform.app.InstrumentationRegistry
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.getError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reg.jaldavex.sport.R

/** The address form's character and length rules and the messages they show. */
@RunWith(RobolectricTestRunner::class)
class AddressValidationTest {
    private val context = InstrumentationRegistry.getInstrumentation().targetContext

    @Test
    fun charactersAreCheckedBeforeLength() {
        val characters = ValidateAddressCharactersUseCase(context)
        val length = ValidateAddressLengthUseCase(context)
        assertEquals(Ok(Unit), characters.validate("12 rue de l'Église (bât. B)"))
        assertEquals(Ok(Unit), length.validate(""))

        val invalid = context.getString(R.string.address_invalid_characters_error)
        assertEquals(invalid, characters.validate("12 rue #4").getError()?.errorMessage)
        // 60 characters is over the cap of 50, yet the characters error is reported, because
        // characters are checked before length.
        assertEquals(invalid, length.validate("#".repeat(60)).getError()?.errorMessage)

        assertEquals(context.getString(R.string.address_too_short_error), characters.validate("").getError()?.errorMessage)
        assertEquals(context.getString(R.string.address_too_short_error), characters.validate("a".repeat(101)).getError()?.errorMessage)
        assertEquals(Ok(Unit), characters.validate("a".repeat(100)))
        assertEquals(context.getString(R.string.address_too_long_error), length.validate("a".repeat(51)).getError()?.errorMessage)
    }
}
