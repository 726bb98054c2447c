/*
 * Picks two caller-formatted unit strings to join with a space, based on the largest non-zero unit
 * among days and hours; the numbers only drive the choice.
 */
package com.jaldavex.compose.extensions

import kotlin.time.Duration

fun Duration.formatDuration(
    daysFormatted: String,
    hoursFormatted: String,
    minutesFormatted: String,
    secondsFormatted: String,
): String {
    val days = inWholeDays
    // Remainders give the part within the next larger unit, e.g. 26 hours yields days 1, hours 2.
    val hours = (inWholeHours % 24).toInt()
    val minutes = (inWholeMinutes % 60).toInt()
    val seconds = (inWholeSeconds % 60).toInt()

    val includeDays = days != 0L
    val includeHours = includeDays || hours != 0

    // E.g. 90 minutes: days 0, hours 1, so hours text then minutes text.
    return when {
        includeDays -> "$daysFormatted $hoursFormatted"
        includeHours -> "$hoursFormatted $minutesFormatted"
        else -> "$minutesFormatted $secondsFormatted"
    }
}
