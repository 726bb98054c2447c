/*
 * Builds a Date from the current time shifted by a number of days, with the hour and minute set.
 */
package com.jaldavex.feature.bettutorial.ui

import java.util.Calendar
import java.util.Date

class TutorialDateFactory {

    fun createDate(
        dayOffset: Int,
        hour: Int,
        minute: Int
    ): Date {
        return Calendar.getInstance().apply {
            time = Date()
            // The seconds and milliseconds keep the current time's values.
            add(Calendar.DAY_OF_MONTH, dayOffset)

            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }.time
    }
}
