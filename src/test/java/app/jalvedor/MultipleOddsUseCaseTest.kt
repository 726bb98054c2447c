/*
 * Runs MultipleOddsUseCase with the real bonus-percentage and boosted-odds use cases and reads its
 * result: non-boosted odds, boosted odds, the boost reached, the next step and effective odds.
 * Default ZalriTix settings give no boost; the second test enables the multi-boost with a two-step
 * template.
 */
package app.jalvedor

import app.betting.BoostTemplate
import app.betting.Event
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.MyCombi
import app.betting.Percentage
import app.betting.SelectionStatus
import app.betting.SportType
import app.betting.ZalriTix
import betting.Selection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The slip's combined odds: which selections count, and the multi-boost on top. */
class MultipleOddsUseCaseTest {
    private val useCase = MultipleOddsUseCase(GetBonusPercentageUseCase(), ComputeSelectionBoostedOddsUseCase())

    /**
     * Each selection gets its own event "e<id>" and is available for the multi-boost.
     */
    private fun selection(id: String, odds: Double, status: SelectionStatus = SelectionStatus.VALID) =
        Selection(id, MoneyFactory.of(odds), Event("e$id", false, SportType.FOOTBALL, 1L),
            status = status, isAvailableForMultiplus = true)

    @Test
    fun multipliesValidSelectionsAndCombisOnly() {
        val slip = BetSlip(
            selections = listOf(selection("1", 2.0), selection("2", 1.5),
                selection("3", 3.0, SelectionStatus.SUSPENDED), selection("4", 4.0)),
            myCombis = listOf(MyCombi("e4", false, MoneyFactory.of(2.5), selectionIds = listOf("4"))),
        )
        // Suspended selection 3 is dropped, and selection 4's event e4 has a combi at 2.5 that
        // replaces its 4.0: 2.0 × 1.5 × 2.5 = 7.5.
        val odds = useCase.computeMultipleOdds(slip, ZalriTix())
        assertEquals(7.5, odds.nonBoostedOdds.toDouble(), 0.0)
        assertNull(odds.boostedOdds)
        assertNull(odds.boostPercentage)
    }

    @Test
    fun boostsFromTheReachedStepAndShowsTheNextOne() {
        // Three selections give 5 %, four give 10 %, and boosting starts at three.
        val settings = ZalriTix(
            isMultiBoostedOddsEnabled = true,
            boostTemplate = BoostTemplate(listOf(Percentage(3, 5.0), Percentage(4, 10.0)), minNumberOfSelection = 3),
        )
        val slip = BetSlip(selections = listOf(selection("1", 2.0), selection("2", 2.0), selection("3", 2.0)))
        val odds = useCase.computeMultipleOdds(slip, settings)
        // 2.0 × 2.0 × 2.0 = 8.0 before the boost.
        assertEquals(8.0, odds.nonBoostedOdds.toDouble(), 0.0)
        // (8 + 7 * 5%) / 8 spread over three selections: 2.0 becomes 2.03 each, 2.03^3 = 8.37.
        assertEquals(8.37, odds.boostedOdds!!.toDouble(), 0.0)
        // Three selections reach the first step, so 5 % applies and the four-selection step is
        // shown as the next one.
        assertEquals(5.0, odds.boostPercentage!!, 0.0)
        assertEquals(10.0, odds.nextBoostPercentage!!, 0.0)

        // A freebet slip gets no boost, and its effective odds fall back to the plain 8.0.
        val freebet = useCase.computeMultipleOdds(slip.copy(isFreebet = true), settings)
        assertNull(freebet.boostedOdds)
        assertEquals(8.0, freebet.effectiveOdds.toDouble(), 0.0)
    }
}
