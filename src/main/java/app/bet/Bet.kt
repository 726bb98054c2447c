/*
 * Groups one bet's stake, odds, flags and nested records into a single immutable value that is
 * passed around as a unit.
 */
package app.bet

import supersub.SuperSubBet

/**
 * Nullable properties mark optional parts; amountOfType reads winningDetails and gives 0.0 when no
 * entry matches.
 */
data class Bet(
    val id: String,
    val stake: Double,
    val odds: Double,
    val isFreebet: Boolean,
    val selections: List<DorroTia>,
    val myCombis: List<BetMyCombi>,
    val winningDetails: List<BetWinning>,
    val result: BetResult2,
    val isEligibleForEditBet: Boolean,
    val multiplusBonusPercentage: Double?,
    val reference: BetReference?,
    val isAwaitingPayment: Boolean,
    val superSubBetInfo: SuperSubBet?,
    val systemInfo: BetSystemInfo?,
)
