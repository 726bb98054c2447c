/*
 * Picks the single money amount shown for a bet report by matching on its result type, with lost
 * bets counting as zero by default.
 */
package app.evtavio.viewstate

import app.bet.report.BetReport
import com.jaldavex.match.domain.model.bet.BetResult

class BetReportAmountResolver() {

    fun resolveAmount(
        report: BetReport,
        ignoreLostWinnings: Boolean = true
    ): Double {
        // Unsettled bets show their potential winnings; every other outcome except Lost reports
        // its actual winnings.
        return when (val result = report.result) {
            is BetResult.NotSet -> result.potentialWinnings
            is BetResult.Cashout -> result.winnings
            is BetResult.Canceled -> result.winnings
            is BetResult.Voided -> result.winnings
            is BetResult.Won -> result.winnings
            // A lost bet counts as 0.0 unless its winnings are asked for and known
            is BetResult.Lost -> (if (ignoreLostWinnings) null else result.winnings) ?: 0.0
        }
    }
}
