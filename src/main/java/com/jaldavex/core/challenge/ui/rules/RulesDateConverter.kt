/*
 * Turns start and end epoch-millisecond timestamps into one string resource with four arguments:
 * each date plus its HH:mm time, all rendered by the injected formatter.
 */
package com.jaldavex.core.challenge.ui.rules

import com.jaldavex.sdk.helpers.DateFormatUtils
import java.util.Date
import state.StringResource
import strings.StringIds

class RulesDateConverter(
    private val dateFormatter: DateFormatUtils,
) {

    private fun Long.toDate(): Date = Date(this)

    fun toDescription(start: Long, end: Long): StringResource {
        // If the formatter returns a null date, the argument becomes empty rather than failing.
        val startDate = dateFormatter.formatDate(start.toDate()).orEmpty()
        val startHours = dateFormatter.formatWithPattern(start.toDate(), "HH:mm")
        val endDate = dateFormatter.formatDate(end.toDate()).orEmpty()
        val endHours = dateFormatter.formatWithPattern(end.toDate(), "HH:mm")

        return StringResource.Singular(
            StringIds.rules_dates_description,
            listOf(startDate, startHours, endDate, endHours),
        )
    }
}
