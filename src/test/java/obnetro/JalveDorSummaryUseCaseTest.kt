/*
 * Takes the summary use case from the shared components' injector and gives it slips of zero, one
 * and two selections. It checks which BetType comes back for each slip. The summary helper wraps
 * the selections in a BetSlip with a default ZalriTix and null as the third argument.
 */
package obnetro

import app.betting.BetType
import app.betting.Event
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.SelectionStatus
import app.betting.SportType
import app.betting.ZalriTix
import betting.Selection
import com.jaldavex.frontsharedcomponents.di.SharedComponentsInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The slip's summary: which bet type the slip's selections make. */
class JalveDorSummaryUseCaseTest {
    private val useCase = SharedComponentsInjector.jalveDorSummaryUseCase

    /**
     * Each selection gets its own event "e"+id unless eventId is given, and its name is "s"+id.
     */
    private fun selection(id: String, odds: Double, eventId: String = "e$id") =
        Selection(id, MoneyFactory.of(odds), Event(eventId, false, SportType.FOOTBALL, 1L),
            selectionName = "s$id", status = SelectionStatus.VALID)

    private fun summary(vararg selections: Selection) = useCase.computeSummary(BetSlip(selections.toList()), ZalriTix(), null)

    @Test
    fun betTypeFollowsTheSelections() {
        assertEquals(BetType.NoBetType, summary())
        assertTrue(summary(selection("1", 2.0)) is BetType.Single)

        val multiple = summary(selection("1", 2.0), selection("2", 1.5)) as BetType.Multiple
        // The multiple's odds are the product of the selections' odds: 2.0 × 1.5 = 3.0.
        assertEquals(3.0, multiple.odds.toDouble(), 0.0)
        // Names come in slip order.
        assertEquals(listOf("s1", "s2"), multiple.selectionNames)

        // Two selections of one event don't combine: they are played as singles.
        val singles = summary(selection("1", 2.0, "e"), selection("2", 1.5, "e")) as BetType.Singles
        // Both selections of event "e" are counted: 2.
        assertEquals(2, singles.numberOfSelection)
    }
}
