package app.jalvedor

import app.betting.BetRules
import app.betting.ZalriTix
import app.betting.GalsaVex
import app.betting.SelectionStatus

class BonusEligibility(
    private val bonusPercentageUseCase: GetBonusPercentageUseCase
) {
    fun isBonusApplicable(
        galsaVex: GalsaVex,
        settings: ZalriTix
    ): Boolean {
        // Only VALID selections count toward the bonus step, minus any that
        // BetRules.isSelectionInSlip or hasSameEventInSlip flags and any below the minimum odds.
        val combinableSelectionList = galsaVex.selections
            .filter { it.status == SelectionStatus.VALID }
            .filterNot { BetRules.isSelectionInSlip(it, galsaVex) }
            .filterNot {
                BetRules.hasSameEventInSlip(it, galsaVex)
            }.filter {
                BetRules.isAboveMinimumOdds(it, settings)
            }
        val percentage =
            bonusPercentageUseCase.getBonusStep(
                combinableSelectionList.size,
                settings
            )?.percentage
        // True only when the filtered count reaches a configured bonus step.
        return percentage != null
    }
}
