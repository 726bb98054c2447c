/*
 * Gives a system bet's total stake as the unit stake times the number of OK combinations; for
 * example, a stake of 2 with 3 OK combinations gives 6.
 */
package jalvedor.system

import app.betting.BetValidationResult
import app.betting.Decimal
import app.betting.MoneyFactory
import app.betting.SystemBet

class SystemBetStakeCalculator {

    fun calculateStake(stake: Decimal, systemBets: List<SystemBet>): Decimal =
            (stake * MoneyFactory.ofInt(systemBets.count { it.betStatus == BetValidationResult.OK })).withScale()

}
