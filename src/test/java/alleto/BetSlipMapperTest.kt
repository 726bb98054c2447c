package alleto

import app.betting.Event
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.Selection2
import app.betting.SportType
import locale.LanguageCodeHolder
import org.junit.Assert.assertEquals
import org.junit.Test

/** The slip as the stream's request: one combi an event in the slip's order, each selection as (its id, its market id), ids that are no number as 0. */
class BetSlipMapperTest {

    @Test
    fun theSlipGoesOutAsOneCombiAnEventInTheUsersLanguage() {
        val event = Event("12", false, SportType.UNKNOWN, 0L)
        val slip = BetSlip(selections = listOf(
            Selection2("1", MoneyFactory.of(2.0), event, marketId = "100"),
            Selection2("x", MoneyFactory.of(3.0), Event("", false, SportType.UNKNOWN, 0L), marketId = "99999999999999999999"),
            Selection2("2", MoneyFactory.of(1.5), event, marketId = "200"),
        ))

        val request = BetSlipMapper(LanguageCodeHolder("fr").apply { setManualLanguage("pl") }).toProto(slip)

        assertEquals("pl", request.language)
        assertEquals(listOf(12L, 0L), request.payloadList.map { it.selectionId })
        assertEquals(listOf(1L to 100L, 2L to 200L), request.payloadList[0].selectionsList.map { it.endTime to it.startTime })
        assertEquals(listOf(0L to 0L), request.payloadList[1].selectionsList.map { it.endTime to it.startTime })
    }
}
