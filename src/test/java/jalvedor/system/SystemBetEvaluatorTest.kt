/*
 * Builds three-selection slips with a system stake of 2 and a stored template, and evaluates them
 * with a default ZalriTix. It then checks the offered templates, the status, the total stake, the
 * winnings and whether the bet can be placed. The selection helper puts each selection on its own
 * event "e"+id, so no two selections share one.
 */
package jalvedor.system

import app.betting.BetTemplate
import app.betting.BetValidationResult
import app.betting.Event
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.SelectionStatus
import app.betting.SportType
import app.betting.ZalriTix
import betting.Selection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** System bets through the shared components' Koin graph, as the slip evaluates them. */
class SystemBetEvaluatorTest {
    /**
     * Valid unless a status is given; odds and the event both come from the id.
     */
    private fun selection(id: String, odds: Double, status: SelectionStatus = SelectionStatus.VALID) =
        Selection(id, MoneyFactory.of(odds), Event("e$id", false, SportType.FOOTBALL, 1L), status = status)

    @Test
    fun doublesOfThreeSelections() {
        val slip = BetSlip(
            selections = listOf(selection("1", 2.0), selection("2", 3.0), selection("3", 1.5)),
            systemStake = MoneyFactory.of(2.0),
            selectedTemplate = BetTemplate.TEMPLATE_2_3,
        )
        val state = SystemBetEvaluator().evaluate(slip, ZalriTix())
        // Three valid selections offer the doubles, the trixie and the patent, in that order.
        assertEquals(listOf(BetTemplate.TEMPLATE_2_3, BetTemplate.TEMPLATE_TRIXIE, BetTemplate.TEMPLATE_PATENT), state.templates)
        assertEquals(BetValidationResult.OK, state.betStatus)
        // (2 x 3 + 2 x 1.5 + 3 x 1.5) x 2 = 27, on three stakes of 2.
        assertEquals(27.0, state.winnings.toDouble(), 0.0)
        // Three doubles at the system stake of 2 each: 3 × 2 = 6.
        assertEquals(6.0, state.totalStake.toDouble(), 0.0)
        assertTrue(state.userCanPlaceBet)
    }

    @Test
    fun aSuspendedSelectionTakesTheFullCoverAway() {
        val slip = BetSlip(
            selections = listOf(selection("1", 2.0), selection("2", 3.0), selection("3", 1.5, SelectionStatus.SUSPENDED)),
            systemStake = MoneyFactory.of(2.0),
            selectedTemplate = BetTemplate.TEMPLATE_PATENT,
        )
        // Only the third selection is suspended; the first two stay valid at odds 2.0 and 3.0.
        val state = SystemBetEvaluator().evaluate(slip, ZalriTix())
        // No full cover: the stored patent falls back to the doubles, two of which hold the suspended selection.
        assertEquals(listOf(BetTemplate.TEMPLATE_2_3, BetTemplate.TEMPLATE_TRIXIE), state.templates)
        // The stored patent isn't offered, so the selection falls back to the first template,
        // TEMPLATE_2_3.
        assertEquals(BetTemplate.TEMPLATE_2_3, state.selectedTemplate)
        assertEquals(BetValidationResult.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION, state.betStatus)
        // A slip that can't be placed carries no stake: 0 rather than 6.
        assertEquals(0.0, state.totalStake.toDouble(), 0.0)
        assertFalse(state.userCanPlaceBet)
    }
}
