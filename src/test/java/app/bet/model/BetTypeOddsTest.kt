/*
 * The builder takes three stakes per bet type, a later call for the same type replaces the earlier
 * one, and oddsFor reads them back by string key.
 */
package app.bet.model

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The predefined stakes table: all three bet types are required, each keeps its own values. */
class BetTypeOddsTest {
    @Test
    fun buildsOnlyWithEveryBetType() {
        val odds = BetTypeOdds.Builder()
            .singleBet(1.0, 2.0, 5.0)
            .multipleLiveBet(2.0, 4.0, 8.0)
            .systemBet(3.0, 6.0, 9.0)
            .singleBet(1.5, 2.5, 5.5)
            .build()
        // The second singleBet call wins: 1.5, 2.5, 5.5 replace 1.0, 2.0, 5.0.
        assertArrayEquals(arrayOf(1.5, 2.5, 5.5), odds.oddsFor("single_bet"))
        assertArrayEquals(arrayOf(2.0, 4.0, 8.0), odds.oddsFor("multiple_live_bet"))
        assertArrayEquals(arrayOf(3.0, 6.0, 9.0), odds.oddsFor("system_bet"))

        // multipleLiveBet is never set, so build fails.
        assertThrows(IllegalArgumentException::class.java) {
            BetTypeOdds.Builder().singleBet(1.0, 2.0, 5.0).systemBet(3.0, 6.0, 9.0).build()
        }
    }
}
