/*
 * Builds one BetSlipWinningsCalculator from real use cases and runs a two-selection slip through
 * it under different ZalriTix settings. Each selection gets its own error. Stakes, winnings and
 * taxes add up only the selections with no error, and placing is allowed only while such
 * selections remain.
 */
package app.winnings

import app.betting.Event
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.SelectionStatus
import app.betting.SportType
import app.betting.ZalriTix
import app.jalvedor.state.SelectionAvailability
import betting.Selection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import taxcalculation.CalculateTaxUseCase
import taxcalculation.GetTaxOnStakeRateUseCase
import taxcalculation.GetTaxOnWinningsRateUseCase

/** Single bets on a slip: per-selection errors, and totals and taxes from error-free selections only. */
class BetSlipWinningsCalculatorTest {
    private val calculator = BetSlipWinningsCalculator(
        ComputeWinningsUseCase(), GetSingleSelectionErrorStatusUseCase(),
        CalculateTaxUseCase(GetTaxOnStakeRateUseCase(), GetTaxOnWinningsRateUseCase()),
        GetTaxOnStakeRateUseCase(), ComputeNoTaxOnStakeBonusUseCase(),
    )
    /**
     * Selection 1 (odds 2.0, stake 10) passes. Selection 2 (odds 1.05, stake 5) is flagged
     * ODDS_TOO_LOW, so it never counts in the totals.
     */
    private val slip = BetSlip(selections = listOf(
        Selection("1", MoneyFactory.of(2.0), Event("e1", false, SportType.FOOTBALL, 1L), stake = MoneyFactory.of(10.0), status = SelectionStatus.VALID),
        Selection("2", MoneyFactory.of(1.05), Event("e2", false, SportType.TENNIS, 2L), stake = MoneyFactory.of(5.0), status = SelectionStatus.VALID),
    ))

    @Test
    fun totalsCountOnlyErrorFreeSelectionsWithTaxOnStake() {
        // Only selection 1 counts: a stake of 10 less 20% gives a net stake of 8, winnings are 10
        // × 2.0 = 20, and the taxed winnings of 16 equal the net stake 8 at odds 2.0.
        val state = calculator.compute(slip, ZalriTix(taxOnStakeRate = MoneyFactory.of(0.2)))
        assertEquals(listOf(SelectionAvailability.NONE, SelectionAvailability.ODDS_TOO_LOW), state.selections.map { it.error })
        assertEquals(10.0, state.totalStake.toDouble(), 0.0)
        assertEquals(8.0, state.totalNetStake.toDouble(), 0.0)
        assertEquals(20.0, state.totalPotentialWinnings.toDouble(), 0.0)
        assertEquals(16.0, state.totalPotentialWinningsWithTax!!.toDouble(), 0.0)
        assertEquals(0.8, state.taxes!!.taxOnStakeRate!!.toDouble(), 0.0)
        assertTrue(state.userCanPlaceBet)
    }

    @Test
    fun winningsOverTheLimitBlockThePlacing() {
        // Selection 1's winnings of 20 exceed the limit of 15, and selection 2 is already excluded
        // for its odds, so nothing is left to total: the stake is 0 and there are no taxes.
        val state = calculator.compute(slip, ZalriTix(maximumWinningsLimit = MoneyFactory.of(15.0)))
        assertEquals(SelectionAvailability.WINNINGS_TOO_HIGH, state.selections.first().error)
        assertEquals(0.0, state.totalStake.toDouble(), 0.0)
        assertEquals(null, state.taxes)
        assertFalse(state.userCanPlaceBet)
    }
}
