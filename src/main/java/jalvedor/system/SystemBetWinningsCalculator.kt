/*
 * Each amount comes from BettingResultUseCase run on a copy of the slip that holds only one
 * combination's selections, with isEditBet = true.
 */
package jalvedor.system

import app.betting.ZalriTix
import app.betting.BetValidationResult
import app.betting.BetSlip
import app.betting.Decimal
import app.betting.SystemBet
import app.jalvedor.BettingResultUseCase

/**
 * Compute the winnings for each system bet with an OK status.
 */
class SystemBetWinningsCalculator(
        private val computeMultipleWinningsUseCase: BettingResultUseCase
) {

    /**
     * Combinations with a status other than OK are dropped, so the result can be shorter than
     * systemBets and its indexes need not line up with it. Each amount is rounded to
     * settings.winningsScalePrecision.
     */
    fun computeSystemBetWinnings(betSlip: BetSlip, systemBets: List<SystemBet>, settings: ZalriTix) : List<Decimal> {
        return systemBets
                .filter { systemBet -> systemBet.betStatus == BetValidationResult.OK }
                .map { multipleBet ->
                    computeMultipleWinningsUseCase.computeBettingResult(
                            betSlip.copy(selections = multipleBet.selections),
                            settings,
                            isEditBet = true
                    ).winnings.withScale(settings.winningsScalePrecision)
                }
    }

}
