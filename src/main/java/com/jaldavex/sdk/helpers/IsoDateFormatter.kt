/*
 * Formats dates as UTC ISO-8601 with milliseconds and parses three string shapes. It picks between
 * two UTC patterns by whether the string contains a dot, and falls back to a local pattern with no
 * zone designator.
 */
package com.jaldavex.sdk.helpers

import java.text.ParseException
import java.util.Date

/**
 * Formatter for ISO date format "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" and
 * "yyyy-MM-dd'T'HH:mm:ss'Z'".
 */
class IsoDateFormatter {
    companion object {
        private const val DATE_PATTERN_W_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val DATE_PATTERN_WO_MILLIS = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val DATE_PATTERN_LOCAL = "yyyy-MM-dd'T'HH:mm:ss"
    }

    /**
     * Lazy, so each formatter is built only on first use.
     */
    private val millisUtcFormatter by lazy { DateFormatter(DATE_PATTERN_W_MILLIS, "UTC") }
    private val secondsUtcFormatter by lazy { DateFormatter(DATE_PATTERN_WO_MILLIS, "UTC") }
    private val localFormatter by lazy { DateFormatter(DATE_PATTERN_LOCAL) }

    fun format(date: Date): String {
        return millisUtcFormatter.format(date)
    }

    /**
     * Only a ParseException triggers the local fallback; an exception from localFormatter reaches
     * the caller.
     */
    fun parse(dateString: String): Date {
        return try {
            (if (dateString.contains("."))
                millisUtcFormatter
            else
                secondsUtcFormatter).parse(dateString)!!
        } catch (e: ParseException) {
            // Fall back to a local date without zone designator
            localFormatter.parse(dateString)!!
        }
    }
}
