/*
 * Wraps java.text date formatting, parsing and month-name lookup in the device default locale,
 * building a new formatter on every call instead of sharing one.
 */
package com.jaldavex.sdk.helpers

import com.jaldavex.sdk.extension.capitalizeFirst
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFormatUtils {
    companion object

    /**
     * Returns null for a null date; otherwise uses the default-locale date style chosen by
     * dateFormat.
     */
    fun formatDate(date: Date?, dateFormat: Int = DateFormat.SHORT): String? {
        return date?.let {
            DateFormat.getDateInstance(dateFormat).format(it)
        }
    }

    /**
     * A null timeZoneName keeps the formatter's default time zone.
     */
    fun formatWithPattern(date: Date, format: String, timeZoneName: String? = null): String {
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault()).apply {
            timeZoneName?.let {
                timeZone = TimeZone.getTimeZone(it)
            }
        }
        return simpleDateFormat.format(date)
    }

    fun parseWithPattern(date: String, format: String, timeZoneName: String?): Date? {
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault()).apply {
            timeZoneName?.let {
                timeZone = TimeZone.getTimeZone(it)
            }
        }
        // SimpleDateFormat.parse throws ParseException when the text doesn't match the pattern.
        return simpleDateFormat.parse(date)
    }

    /**
     * monthIndex is zero-based (0 is the first month); an index outside the months array throws.
     */
    fun getMonthName(monthIndex: Int) = DateFormatSymbols.getInstance().months[monthIndex].capitalizeFirst()
}
