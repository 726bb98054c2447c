/*
 * Boosts one selection's odds so that the boost for the whole multiple is shared evenly across its
 * eligible selections, as the n-th root of the overall factor.
 */
package app.jalvedor

import app.betting.Decimal
import app.betting.MoneyFactory
import app.betting.Percentage
import app.betting.Selection2
import kotlin.math.pow

class ComputeSelectionBoostedOddsUseCase {
    fun computeBoostedOdds(
        odds: Decimal,
        bonusStep: Percentage,
        eligibleToBoostedOddsSelections: List<Selection2>,
        nonBoostedOdds: Decimal
    ): Decimal {
        // Product of the odds of all eligible selections. Only the profit part of it, product − 1,
        // is boosted by the step percentage.
        val oddsForBoostedOdds = eligibleToBoostedOddsSelections.fold(MoneyFactory.ofInt(1)) { acc, selection ->
            acc.multiply(selection.odds)
        }.withScale()
        // The overall boost factor is spread evenly over the eligible selections (n-th root).
        val oddMultiplier = nonBoostedOdds
            .add(
                oddsForBoostedOdds
                    .subtract(MoneyFactory.ofInt(1))
                    .multiply(
                        MoneyFactory.of(
                            bonusStep.percentage / 100
                        )
                    )
            )
            .toDouble().let { boosted ->
                boosted / nonBoostedOdds.toDouble()
            }.let { boostFactor ->
                boostFactor.pow(
                    1.0 / eligibleToBoostedOddsSelections.size
                )
            }
            .let { Decimal(it) }
        // For example, odds 2.0 and 3.0 with non-boosted odds of 6 and a 10% step give 6 + 5 × 0.1
        // = 6.5. The factor is 6.5 / 6 ≈ 1.0833, and its square root ≈ 1.0408 multiplies each
        // selection's odds.
        return odds.multiply(oddMultiplier).withScale()
    }
}
