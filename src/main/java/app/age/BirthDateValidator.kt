/*
 * Turns typed birth-date text into either an accepted date or an age error. validate first rejects
 * text shorter than the localized pattern. It then parses the text strictly with the shared UTC
 * formatter, converts the date to whole years with ageInYears, and picks a result from that age.
 */
package app.age

import account.age.AgeValidationError
import account.age.BirthdateResult
import android.content.Context
import app.strings.StringIds
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BirthDateValidator(appContext: Context) {
    private val pattern: String = appContext.getString(StringIds.birthDatePattern)
    /**
     * Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
     * into the next year, so such text ends as INVALID_AGE.
     */
    private val formatter: SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault()).apply {
        isLenient = false
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private fun ageInYears(date: Date): Int {
        val birth = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = date }
        val today = Calendar.getInstance()
        // Takes the year difference, minus one when this year's birthday has not come yet: born in
        // month 5 on day 15 and checked on month 5, day 14 of a year 24 later gives 24 - 1 = 23.
        var age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        val mtoday = today.get(Calendar.MONTH)
        val mbirth = birth.get(Calendar.MONTH)
        if (mtoday < mbirth || (mtoday == mbirth &&
                today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
        ) age--
        return age
    }

    private fun parseDate(s: String): Date? = try {
        formatter.parse(s)
    } catch (e: ParseException) {
        null
    }

    // The parsed date is only kept when the age is accepted.
    fun validate(dateText: String): BirthdateResult {
        if (dateText.length < pattern.length) {
            return BirthdateResult(null, Err(AgeValidationError.TOO_SHORT))
        }
        val date = parseDate(dateText)
        val age = date?.let(::ageInYears)
        return when {
            // The order of branches matters: 18 lies in both ranges and is accepted by this first
            // one. Ages above 115, negative ages from future dates and unparsable text all fall to
            // INVALID_AGE.
            age != null && age in 18..115 -> BirthdateResult(date, Ok(Unit))
            age != null && age in 0..18 -> BirthdateResult(null, Err(AgeValidationError.UNDERAGE))
            else -> BirthdateResult(null, Err(AgeValidationError.INVALID_AGE))
        }
    }

    private companion object
}
