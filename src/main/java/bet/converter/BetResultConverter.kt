/*
 * Maps a Bet2 to the domain BetResult subtype matching its result, and a single BetResult2 to a
 * DorroTiaResult. Odds and stake are copied, while winnings are derived from the Total and NetWin
 * entries of winningDetails, with a different fallback for each outcome.
 */
package bet.converter

import app.bet.Bet2
import app.bet.BetResult2
import app.bet.WinningType
import com.jaldavex.match.domain.model.bet.BetResult
import com.jaldavex.match.domain.model.bet.DorroTiaResult

class BetResultConverter() {
    fun convert(bet: Bet2): BetResult {
        val total = bet.winningDetails.firstOrNull { it.type == WinningType.Total }?.amount
        // Falls back from NetWin to Total to 0.0: with only a Total of 12.5 this is 12.5, and with
        // neither entry it is 0.0.
        val netWinAmount = bet.winningDetails.firstOrNull{ it.type == WinningType.NetWin }
            ?.amount ?: total ?: 0.0

        // The when is an expression and must be exhaustive over BetResult2, so a new constant
        // needs a branch here and in convertSelectionResult.
        return when (bet.result) {
            BetResult2.NOT_SET -> BetResult.NotSet(
                odds = bet.odds,
                stake = bet.stake,
                potentialWinnings = netWinAmount
            )
            BetResult2.WON -> BetResult.Won(
                odds = bet.odds,
                stake = bet.stake,
                winnings = netWinAmount,
            )
            // Only LOST uses total with no fallback, so its winnings are null when no Total detail
            // exists.
            BetResult2.LOST -> BetResult.Lost(
                odds = bet.odds,
                stake = bet.stake,
                winnings = total
            )
            BetResult2.CANCELED -> BetResult.Canceled(
                odds = bet.odds,
                stake = bet.stake,
                winnings = total ?: netWinAmount
            )
            BetResult2.CASHOUT -> BetResult.Cashout(
                odds = bet.odds,
                stake = bet.stake,
                winnings = total ?: 0.0
            )
            BetResult2.VOIDED -> BetResult.Voided(
                odds = bet.odds,
                stake = bet.stake,
                winnings = total ?: netWinAmount
            )
        }
    }

    fun convertSelectionResult(result: BetResult2) = when (result) {
        BetResult2.NOT_SET -> DorroTiaResult.NotSet
        BetResult2.WON -> DorroTiaResult.Won
        BetResult2.LOST -> DorroTiaResult.Lost(null)
        BetResult2.CANCELED -> DorroTiaResult.Canceled
        // A cashed-out selection is reported as Won.
        BetResult2.CASHOUT -> DorroTiaResult.Won
        BetResult2.VOIDED -> DorroTiaResult.Voided
    }


}
