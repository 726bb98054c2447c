/*
 * Formats and parses dates with one pattern, giving each thread its own SimpleDateFormat, since
 * that class keeps mutable state while working. Each thread's copy is built on its first use, with
 * the default locale and, if a zone ID was given, that zone.
 */
package com.jaldavex.sdk.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFormatter(private val format: String, private val timeZoneId: String? = null) {

    private val formatterHolder: Lazy<ThreadLocal<SimpleDateFormat>> = lazy {
        object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat(format, Locale.getDefault()).apply {
                    if (timeZoneId != null) {
                        timeZone = TimeZone.getTimeZone(timeZoneId)
                    }
                }
            }
        }
    }

    private val formatter: ThreadLocal<SimpleDateFormat> by formatterHolder

    fun format(date: Date): String = formatter.get()!!.format(date)

    /**
     * Throws ParseException if the start of the text does not fit the pattern.
     */
    fun parse(dateString: String): Date? = formatter.get()!!.parse(dateString)
}
