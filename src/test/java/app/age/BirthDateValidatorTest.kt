/*
 * Runs the real BirthDateValidator on the Robolectric application and feeds it date strings
 * computed from today, so the ages hold whenever the test runs. Each validate call returns a
 * validationResult and a date, and only an accepted date is kept. The second test moves the
 * default time zone west of UTC and restores it in a finally block.
 */
package app.age

import account.age.AgeValidationError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The age rule of the register and digest birth-date steps (pattern dd/MM/yyyy from the resources). */
@RunWith(RobolectricTestRunner::class)
class BirthDateValidatorTest {
    private val validator = BirthDateValidator(RuntimeEnvironment.getApplication())
    /**
     * Uses the validator's own pattern, so strings built here parse there.
     */
    private val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    /**
     * Subtracts the years, then adds the days; yearsAgo(18, plusDays = 1) is the day before an
     * 18th birthday, and yearsAgo(-1) is one year in the future.
     */
    private fun yearsAgo(years: Int, plusDays: Int = 0): String =
        format.format(Calendar.getInstance().apply { add(Calendar.YEAR, -years); add(Calendar.DAY_OF_MONTH, plusDays) }.time)

    @Test
    fun acceptsAdultsAndRejectsMinorsShortAndImpossibleDates() {
        val adult = validator.validate(yearsAgo(30))
        assertEquals(Ok(Unit), adult.validationResult)
        assertNotNull(adult.date)

        // Turns 18 tomorrow: still a minor, and the date is not kept.
        val minor = validator.validate(yearsAgo(18, plusDays = 1))
        assertEquals(Err(AgeValidationError.UNDERAGE), minor.validationResult)
        assertNull(minor.date)

        // "01/01/19" has 8 characters, fewer than the 10 of dd/MM/yyyy.
        assertEquals(Err(AgeValidationError.TOO_SHORT), validator.validate("01/01/19").validationResult)
        // Leniency is off: a thirteenth month does not roll over into a valid date.
        assertEquals(Err(AgeValidationError.INVALID_AGE), validator.validate("01/13/1990").validationResult)
        // A 120-year-old age and a future date are both INVALID_AGE, not UNDERAGE.
        assertEquals(Err(AgeValidationError.INVALID_AGE), validator.validate(yearsAgo(120)).validationResult)
        assertEquals(Err(AgeValidationError.INVALID_AGE), validator.validate(yearsAgo(-1)).validationResult)
    }

    @Test
    fun westOfUtcAMinorTurning18TomorrowIsStillUnderage() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // The formatter took the default zone when it was created, so it must follow the new
            // zone or the string would be built in the old one.
            format.timeZone = TimeZone.getDefault()
            assertEquals(Err(AgeValidationError.UNDERAGE), validator.validate(yearsAgo(18, plusDays = 1)).validationResult)
        } finally {
            // Restoring the default zone keeps other tests in this JVM out of New York time.
            TimeZone.setDefault(zone)
        }
    }
}
