/*
 * Checks remainingDays against start dates 12 hours and 5 days in the past.
 */
package com.jaldavex.inappmessage.domain.usecase

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date
import java.util.concurrent.TimeUnit

/** Days left before an in-app message's activation delay runs out. */
class ActivationDelayCalculatorTest {
    private val calculator = ActivationDelayCalculator()
    private val hour = TimeUnit.HOURS.toMillis(1)

    @Test
    fun countsWholeDelayDaysAndRoundsTheRestUp() {
        val started = Date(System.currentTimeMillis() - 12 * hour)
        // A 72 h delay started 12 h ago leaves 60 h, which is 2.5 days, rounded up to 3.
        assertEquals(3, calculator.remainingDays(started, TimeUnit.DAYS.toMillis(3)))
        // A 36 h delay minus the 12 h spent leaves 24 h, which is 1 day.
        assertEquals(1, calculator.remainingDays(started, 36 * hour))
        // A 2-day delay started 5 days ago has already run out, which gives 0 rather than a
        // negative count.
        assertEquals(0, calculator.remainingDays(Date(System.currentTimeMillis() - 5 * 24 * hour), TimeUnit.DAYS.toMillis(2)))
    }
}
