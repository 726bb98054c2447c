/*
 * Gives a system bet a single BetValidationResult from the slip, its combinations, their winnings
 * and the settings.
 */
package jalvedor.system

import app.betting.ZalriTix
import app.betting.BetValidationResult
import app.betting.BetSlip
import app.betting.Decimal
import app.betting.MoneyFactory
import app.betting.SystemBet
import app.betting.getFirstErrorCode
import app.betting.hasErrors

/**
 * Constraints:
 * - at least 3 selections
 * - without any error on nested bets
 */
class SystemBetValidator {

    fun validate(betSlip: BetSlip, systemBets: List<SystemBet>, winnings: List<Decimal>, settings: ZalriTix) =
            when {
                // Checks run in order and the first failure decides, so with 2 selections the size
                // error is reported even if combinations also have errors.
                betSlip.selections.size < MIN_NUMBER_OF_SELECTION -> BetValidationResult.SYSTEM_MIN_NUMBER_OF_SELECTION
                betSlip.selections.size > MAX_NUMBER_OF_SELECTION -> BetValidationResult.SYSTEM_MAX_NUMBER_OF_SELECTION
                systemBets.hasErrors() -> systemBets.getFirstErrorCode()
                // A null maximumWinningsLimit turns this check off; otherwise any single winning
                // above the limit fails.
                winnings.any { winning ->
                    settings.maximumWinningsLimit.let { limit -> limit != null && winning > limit }
                } -> BetValidationResult.WINNINGS_TOO_HIGH
                // Zero stake is checked last, so a zero-stake slip whose winnings exceed the limit
                // reports WINNINGS_TOO_HIGH.
                betSlip.systemStake == MoneyFactory.zero -> BetValidationResult.STAKE_IS_NULL
                else -> BetValidationResult.OK
            }

    companion object {
        /**
         * Accepted slip sizes are 3 to 8 selections inclusive.
         */
        private const val MIN_NUMBER_OF_SELECTION = 3
        private const val MAX_NUMBER_OF_SELECTION = 8
    }

}
