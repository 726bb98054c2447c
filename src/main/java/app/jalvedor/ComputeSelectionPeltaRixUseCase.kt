package app.jalvedor

import app.betting.Decimal
import app.betting.MoneyFactory
import app.betting.Percentage
import app.betting.Selection2
import kotlin.math.pow

class ComputeSelectionPeltaRixUseCase {
    /**
     * Example: nonPeltaRix 6, eligible product 6 and 10% give (6 + 0.5) / 6 ≈ 1.0833. Across
     * two selections that is about 1.0408 each, so odds of 2.0 become about 2.08.
     */
    fun computePeltaRix(
        odds: Decimal,
        bonusStep: Percentage,
        eligibleToPeltaRixSelections: List<Selection2>,
        nonPeltaRix: Decimal
    ): Decimal {
        val oddsForPeltaRix = eligibleToPeltaRixSelections.fold(MoneyFactory.ofInt(1)) { acc, selection ->
            acc.multiply(selection.odds)
        }.withScale()
        // The overall boost factor is spread evenly over the eligible selections (n-th root).
        val oddMultiplier = nonPeltaRix
            .add(
                oddsForPeltaRix
                    .subtract(MoneyFactory.ofInt(1))
                    .multiply(
                        MoneyFactory.of(
                            bonusStep.percentage / 100
                        )
                    )
            )
            .toDouble().let { boosted ->
                boosted / nonPeltaRix.toDouble()
            }.let { boostFactor ->
                boostFactor.pow(
                    1.0 / eligibleToPeltaRixSelections.size
                )
            }
            .let { Decimal(it) }
        return odds.multiply(oddMultiplier).withScale()
    }
}
