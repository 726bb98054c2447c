/*
 * Bundles what is shown for one bet: its BetResult plus optional offers, bonus amounts, tax
 * figures and Super Sub info.
 */
package app.bet.report

import zalritix.FreebetMode
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.match.domain.model.bet.BetResult

/**
 * A plain value holder with no logic; the nullable fields let a figure be missing, which is
 * distinct from a value of 0.0.
 */
data class BetReport(
    val result: BetResult,
    val isFreebet: Boolean,
    val cashoutOffer: CashoutOffer?,
    val multiBoostPercent: Double?,
    val multiplusBonus: Double?,
    val freebetMode: FreebetMode?,
    val isWinningsWithFreebets: Boolean,
    val isAwaitingPayment: Boolean,
    val isEditable: Boolean,
    val taxOnStake: Double?,
    val taxOnWinnings: Double?,
    val cancelDelayOffer: CancelDelayOffer?,
    val freebetWinnings: Double?,
    val noTaxOnStakeBonus: Double?,
    val netStakeWinTaxDetails: Double?,
    val stakeTaxDetails: Double?,
    val totalWin: Double?,
    val superSubBetInfo: SuperSubBet?,
)
