/*
 * Date helpers for short formatting, shifting by a TimeUnit, expiry checks, day counts and a
 * "days/hours left" label built with an injected Clock and StringResolver. addTime, subtractTime
 * and isExpired all go through addToDate, which maps the TimeUnit to a Calendar field. The default
 * time zone is used, except inside toEpochDay.
 */
package com.jaldavex.sdk.extension

import app.providers2.Clock
import app.providers2.StringResolver
import resources.ReferralResourceKeys
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun Date.formatDate(): String = DateFormat.getDateInstance(DateFormat.SHORT).format(this)

fun Date.addTime(amount: Int, timeUnit: TimeUnit): Date = addToDate(this, amount, timeUnit)

fun Date.subtractTime(amount: Int, timeUnit: TimeUnit): Date = addToDate(this, -amount, timeUnit)

/**
 * True once now is past date plus amount. For example, a date ten days ago with 7 DAYS is expired.
 */
fun Date.isExpired(amount: Int, timeUnit: TimeUnit): Boolean =
    Date().after(addTime(amount, timeUnit))

/**
 * Counts calendar days, not 24h periods. Example: today is Dec 30, end is Jan 2 of the next
 * year: 3.
 */
fun Date.getCalendarDaysFromToday(): Int {
    val startDate = Date().toCalendar()
    val endDate = toCalendar()

    // Within one year, DAY_OF_YEAR values are subtracted directly; across years, both dates are
    // reduced to epoch days.
    return when {
        (startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)) -> {
            endDate.get(Calendar.DAY_OF_YEAR) - startDate.get(Calendar.DAY_OF_YEAR)
        }
        else -> {
            (endDate.toEpochDay() - startDate.toEpochDay()).toInt()
        }
    }
}

/**
 * Integer division truncates toward zero: 36 hours ahead gives 1, and 36 hours ago gives -1.
 */
fun Date.getDaysFromNow(): Int = diffInUnit(this, TimeUnit.DAYS)

private fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

private fun Calendar.toEpochDay(): Long {
    // Rebuilds the local calendar date at UTC midnight, so the division below yields a whole day
    // count unaffected by daylight-saving offsets.
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    utc.clear()
    utc.set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
    return TimeUnit.MILLISECONDS.toDays(utc.timeInMillis)
}

private fun diffInUnit(date: Date, unit: TimeUnit): Int {
    val diffInMillis = date.time - Date().time
    return (diffInMillis / unit.toMillis(1)).toInt()
}

private fun addToDate(date: Date, amount: Int, unit: TimeUnit): Date {
    val c = Calendar.getInstance()
    // MICROSECONDS and NANOSECONDS have no Calendar field, so they raise IllegalArgumentException.
    val calendarUnit = unit.toCalendarField() ?: throw IllegalArgumentException(
        "Unsupported time unit with Calendar"
    )
    c.time = date
    c.add(calendarUnit, amount)
    return c.time
}

private fun TimeUnit.toCalendarField(): Int? = when (this) {
    TimeUnit.MILLISECONDS -> Calendar.MILLISECOND
    TimeUnit.SECONDS -> Calendar.SECOND
    TimeUnit.MINUTES -> Calendar.MINUTE
    TimeUnit.HOURS -> Calendar.HOUR_OF_DAY
    // Adding to DAY_OF_YEAR through Calendar.add rolls over into the next or previous year.
    TimeUnit.DAYS -> Calendar.DAY_OF_YEAR
    TimeUnit.MICROSECONDS, TimeUnit.NANOSECONDS -> null
}

fun formatRelativeTime(
    date: Date,
    systemWrapper: Clock,
    resourcesProvider: StringResolver,
): String {
    val now = systemWrapper.now()

    val calendar = Calendar.getInstance()
    calendar.time = date

    val hours = calendar.get(Calendar.HOUR_OF_DAY)

    val diffInMilliseconds = date.time - now

    val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMilliseconds)
    // Hours remaining within the last partial day, after the whole days are removed.
    val diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMilliseconds % TimeUnit.DAYS.toMillis(1))

    return when {
        diffInDays > 0 -> {
            when {
                // An extra day is counted when the leftover hours reach the target's hour of day.
                // For example, 2 days 5 hours ahead with a target at 03:00 gives 3. A target in
                // the past or under an hour away gives an empty string.
                diffInDays > 0 && diffInHours >= hours ->
                    resourcesProvider.getFormattedString(ReferralResourceKeys.daysLeft, diffInDays + 1)
                else -> resourcesProvider.getFormattedString(ReferralResourceKeys.daysLeft, diffInDays)
            }
        }
        diffInHours > 0 -> {
            resourcesProvider.getFormattedString(ReferralResourceKeys.hoursLeft, diffInHours)
        }
        else -> {
            return ""
        }
    }
}
