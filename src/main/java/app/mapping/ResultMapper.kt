/*
 * Maps each bet-side result to an app.betting result.
 */
package app.mapping

import app.bet.BetResult

class ResultMapper {
    fun map(result: BetResult): app.betting.BetResult {
        return when (result) {
            BetResult.NOT_SET -> app.betting.BetResult.NOT_SET
            BetResult.WON -> app.betting.BetResult.WON
            BetResult.LOST -> app.betting.BetResult.LOST
            BetResult.CANCELED -> app.betting.BetResult.CANCELED
            // CASHOUT becomes WON and VOIDED becomes CANCELED, so after mapping these can't be
            // told apart from real wins and cancellations.
            BetResult.CASHOUT -> app.betting.BetResult.WON
            BetResult.VOIDED -> app.betting.BetResult.CANCELED
        }
    }
}
