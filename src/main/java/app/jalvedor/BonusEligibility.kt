/*
 * Decides whether a multiple slip earns a bonus. It counts the combinable selections that clear
 * the minimum odds and asks GetBonusPercentageUseCase whether that count reaches a step.
 */
package app.jalvedor

import app.betting.BetRules
import app.betting.ZalriTix
import app.betting.BetSlip
import app.betting.SelectionStatus

class BonusEligibility(
    private val bonusPercentageUseCase: GetBonusPercentageUseCase
) {
    fun isBonusApplicable(
        betSlip: BetSlip,
        settings: ZalriTix
    ): Boolean {
        val combinableSelectionList = betSlip.selections
            .filter { it.status == SelectionStatus.VALID }
            .filterNot { BetRules.isSelectionInSlip(it, betSlip) }
            .filterNot {
                BetRules.hasSameEventInSlip(it, betSlip)
            }.filter {
                BetRules.isAboveMinimumOdds(it, settings)
            }
        val percentage =
            bonusPercentageUseCase.getBonusStep(
                combinableSelectionList.size,
                settings
            )?.percentage
        // True whenever any step is reached, even a step whose percentage is zero.
        return percentage != null
    }
}
