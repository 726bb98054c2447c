/*
 * Gathers single-bet totals, per-selection SelectionState entries and SuggestedSelectionState
 * suggestions into one immutable value.
 */
package app.jalvedor.state

import app.betting.Decimal
import app.betting.Taxes

/**
 * Only totalPotentialWinningsWithTax and taxes may be null.
 */
data class SingleState(
    val totalPotentialWinnings: Decimal,
    val totalPotentialWinningsWithTax: Decimal?,
    val totalStake: Decimal,
    val totalNetStake: Decimal,
    val selections: List<SelectionState>,
    val taxes: Taxes?,
    val isFreebet: Boolean,
    val userCanPlaceBet: Boolean,
    val suggestedSelections: List<SuggestedSelectionState>
)
