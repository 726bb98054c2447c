/*
 * Describes a multiple bet as one immutable value: its selections and combis, combined odds and
 * winnings, stake, freebet flag and validation result.
 */
package app.jalvedor.state

import app.betting.BetValidationResult
import app.betting.Decimal
import app.betting.MultipleOdds
import app.betting.MultipleWinnings
import app.betting.Taxes

/**
 * Only taxes may be null.
 */
data class MultipleState(
    val selections: List<SelectionState>,
    val myCombis: List<MyCombiState>,
    val multipleOdds: MultipleOdds,
    val multipleWinnings: MultipleWinnings,
    val betStatus: BetValidationResult,
    val stake: Decimal,
    val isFreebet: Boolean,
    val taxes: Taxes?,
    val userCanPlaceBet: Boolean
)
