package app.bet.mapper

import app.bet.BetResult2
import com.jaldavex.match.data.api.bet.BetCashoutStatus
import com.jaldavex.match.data.api.bet.toBetCashoutStatus

/**
 * The result of a placed bet as the bets service writes it. A full or partial cash out is CASHOUT;
 * a missing or unknown result is NOT_SET.
 */
class BetResultMapper {
    fun toBetResult(result: String?): BetResult2 =
        when (result?.toBetCashoutStatus()) {
            BetCashoutStatus.Win -> BetResult2.WON
            BetCashoutStatus.Lose -> BetResult2.LOST
            BetCashoutStatus.Voided -> BetResult2.VOIDED
            BetCashoutStatus.Canceled -> BetResult2.CANCELED
            BetCashoutStatus.FullCashout, BetCashoutStatus.Cashout -> BetResult2.CASHOUT
            BetCashoutStatus.NotSet, null -> BetResult2.NOT_SET
        }
}
