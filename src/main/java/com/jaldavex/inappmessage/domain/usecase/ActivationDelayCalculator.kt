/*
 * Turns a start date and a millisecond delay into the whole days left until that delay runs out,
 * measured against the current system clock.
 */
package com.jaldavex.inappmessage.domain.usecase

import com.jaldavex.sdk.extension.addTime
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

class ActivationDelayCalculator {
    /**
     * Returns the number of days remaining before expiration, rounded up and clamped to >= 0.
     */
    fun remainingDays(startDate: Date, delayMillis: Long): Int {
        // The delay is truncated to whole days first, so 36 hours (129,600,000 ms) counts as only
        // 1 day.
        val delayDays = TimeUnit.MILLISECONDS.toDays(delayMillis).toInt()
        val expirationTimeMillis = startDate.addTime(delayDays, TimeUnit.DAYS).time
        val remainingMillis = expirationTimeMillis - System.currentTimeMillis()
        // Rounding up means 1.2 days left gives 2, and once expiry has passed the negative count
        // is clamped to 0.
        return maxOf(
            0,
            ceil(remainingMillis.milliseconds.toDouble(DurationUnit.DAYS)).toInt(),
        )
    }
}
