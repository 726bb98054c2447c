package app.ui.format

import android.content.Context
import com.jaldavex.sdk.extension.getCalendarDaysFromToday
import com.jaldavex.sdk.helpers.DateFormatUtils
import strings.ReferralResourceKeys
import java.util.Date
import java.util.Locale

class RelativeDateFormatter (
    private val appContext : Context,
    private val dateFormatter : DateFormatUtils
    ) {
    /**
     * Format a date to a string relative to the current date.
     * Today and tomorrow get their own label, other dates are formatted with a date pattern.
     *
     * @param date The date to format
     * @param withTime Boolean to show the date with the time or not. Default value is false
     * @return the formatted date
     */
    fun formatRelativeDate(date: Date, withTime: Boolean = false): String {
        // This is the day difference from today. Only 0 and 1 get a relative label, and every
        // other value, including negative ones, uses a pattern.
        val currentDateAsCalendar = date.getCalendarDaysFromToday()

        // The time suffix is added only to the today and tomorrow labels. Other dates switch to
        // the short pattern when withTime is true.
        val timeToShow =
            if (withTime && currentDateAsCalendar in 0..1)
                " ${formatDate(date)}"
            else ""

        return when (currentDateAsCalendar) {
            0 -> "${appContext.getString(ReferralResourceKeys.TODAY)}$timeToShow"
            1 -> "${appContext.getString(ReferralResourceKeys.TOMORROW)}$timeToShow"
            else -> {
                val datePatternRes = if (withTime)
                    ReferralResourceKeys.DATE_PATTERN_SHORT
                else
                    ReferralResourceKeys.DATE_PATTERN_LONG
                val datePattern = appContext.getString(datePatternRes)
                // Locale.ROOT keeps the capitalization of the first character independent of the
                // device locale's case rules.
                dateFormatter.formatWithPattern(date, datePattern).replaceFirstChar {
                    it.uppercase(
                        Locale.ROOT
                    )
                }
            }
        }
    }

    fun formatDate(date: Date): String {
        val timeFormatPattern = appContext.getString(ReferralResourceKeys.TIME_FORMAT)
        return dateFormatter.formatWithPattern(date, timeFormatPattern)
    }
}
