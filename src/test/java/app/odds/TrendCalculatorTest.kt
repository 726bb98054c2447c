/*
 * trendFor takes the current odds, the previous odds (or null) and a suspended flag; any rise or
 * fall wins even while suspended.
 */
package app.odds

import com.jaldavex.tactics.odds.OddsTrend
import org.junit.Assert.assertEquals
import org.junit.Test

/** The arrow an odds button shows: a change beats the suspended state. */
class TrendCalculatorTest {
    private val calculator = TrendCalculatorProvider.INSTANCE.get()

    @Test
    fun changeFirstThenSuspendedThenDefault() {
        assertEquals(OddsTrend.TREND_UP, calculator.trendFor(2.1, 2.0, true))
        assertEquals(OddsTrend.TREND_DOWN, calculator.trendFor(1.8, 2.0, false))
        // Without a change, suspended wins, both for equal odds and for no previous odds.
        assertEquals(OddsTrend.SUSPENDED, calculator.trendFor(2.0, 2.0, true))
        assertEquals(OddsTrend.SUSPENDED, calculator.trendFor(2.0, null, true))
        // No change and not suspended gives DEFAULT.
        assertEquals(OddsTrend.DEFAULT, calculator.trendFor(2.0, null, false))
    }
}
