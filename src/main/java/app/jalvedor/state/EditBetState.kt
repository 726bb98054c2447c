/*
 * Bundles the bet-editing view into one immutable value, reusing the SelectionState and
 * MyCombiState lists that MultipleState also carries.
 */
package app.jalvedor.state

import app.betting.Bet
import app.betting.BetValidationResult
import app.betting.Decimal
import app.betting.MultipleWinnings
import app.betting.Taxes

/**
 * Only taxes may be null.
 */
data class EditBetState(
    val selections: List<SelectionState>,
    val myCombis: List<MyCombiState>,
    val odds: Decimal,
    val winnings: MultipleWinnings,
    val bet: Bet,
    val status: BetValidationResult,
    val userCanPlaceBet: Boolean,
    val taxes: Taxes?
)
