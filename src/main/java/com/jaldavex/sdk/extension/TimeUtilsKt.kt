/*
 * Integer arithmetic on Long time values: remaining time clamped at zero, and zero-padded hour and
 * minute strings.
 */
package com.jaldavex.sdk.extension

fun remainingMinutes(timeInMinutes: Long, currentTimeInHours: Int): Long {
    val remainingTimeInSeconds = remainingSeconds(timeInMinutes, currentTimeInHours)
    // Integer division, so 80 becomes 1.
    return remainingTimeInSeconds / 60
}

fun remainingSeconds(timeInMinutes: Long, currentTimeInHours: Int): Long {
    // With timeInMinutes 200 and currentTimeInHours 2, the result is 200 - 120 = 80. Negative
    // results become 0.
    val currentTimeInSeconds = currentTimeInHours * 60

    val remainingTime = timeInMinutes - currentTimeInSeconds
    return if (remainingTime <= 0) 0 else remainingTime
}

fun getHours(timeInMinutes: Long) = getMinutes(timeInMinutes) / 60

fun getMinutes(timeInMinutes: Long) = timeInMinutes / 60

fun Long.formatHours(): String {
    val hours = getHours(this)
    return String.format("%02d", hours)
}

/**
 * For 3725, hours are 3725/3600 = 1, giving "01", and minutes are (3725/60)%60 = 2, giving "02".
 */
fun Long.formatMinutes(): String {
    val minutes = getMinutes(this) % 60
    return String.format("%02d", minutes)
}
