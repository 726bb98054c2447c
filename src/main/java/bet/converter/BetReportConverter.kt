/*
 * Builds a BetReport from a Bet2 by pulling amounts out of its winningDetails list, each picked by
 * WinningType and, for boosts, also by WinningUnit. The bet result comes from BetResultConverter
 * and the optional super-sub info from SuperSubBetConverter; the other fields are copied from the
 * bet.
 */
package bet.converter

import app.bet.Bet2
import app.bet.WinningType
import app.bet.WinningUnit
import app.bet.report.BetReport
import com.jaldavex.sdk.extension.isPositive

class BetReportConverter(
    private val betResultConverter: BetResultConverter,
    private val superSubBetConverter: SuperSubBetConverter,
) {

    fun convert(bet: Bet2) : BetReport {
        // Each lookup takes only the first matching detail, so later duplicates are ignored, and
        // it yields null when nothing matches.
        val boostCashAmount = bet.winningDetails.firstOrNull { it.type == WinningType.Boost && it.unit == WinningUnit.Cash }?.amount
        val boostFreebetAmount = bet.winningDetails.firstOrNull {it.type == WinningType.Boost && it.unit == WinningUnit.Freebet}?.amount
        // The unnamed null arguments fill fixed positional slots of BetReport, so they must keep
        // their places among the named ones. multiplusBonus prefers the cash boost amount when
        // isPositive holds for it and otherwise falls back to the freebet boost amount.
        return BetReport(
            result = betResultConverter.convert(bet),
            isFreebet = bet.isFreebet,
            null,
            multiBoostPercent = bet.multiplusBonusPercentage,
            multiplusBonus = if (boostCashAmount.isPositive()) boostCashAmount else boostFreebetAmount,
            null,
            isWinningsWithFreebets = boostFreebetAmount.isPositive(),
            isAwaitingPayment = bet.isAwaitingPayment,
            isEditable = bet.isEligibleForEditBet,
            taxOnStake = bet.winningDetails.firstOrNull { it.type == WinningType.TaxOnStake }?.amount,
            taxOnWinnings = bet.winningDetails.firstOrNull { it.type == WinningType.TaxOnWin }?.amount,
            null,
            null,
            noTaxOnStakeBonus = bet.winningDetails.firstOrNull { it.type == WinningType.NoTaxOnStakeBonus }?.amount,
            netStakeWinTaxDetails = bet.winningDetails.firstOrNull { it.type == WinningType.NetStakeWin }?.amount,
            stakeTaxDetails = bet.winningDetails.firstOrNull { it.type == WinningType.Stake }?.amount,
            totalWin = bet.winningDetails.firstOrNull { it.type == WinningType.Total }?.amount,
            superSubBetInfo = bet.superSubBetInfo?.let { superSubBetConverter.toSuperSubBet(it) }
        )
    }
}
