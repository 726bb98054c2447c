/*
 * Pairs one Selection with its SelectionAvailability and optional computed Decimal figures.
 */
package app.jalvedor.state

import app.betting.Decimal
import app.betting.Selection

/**
 * The Decimal fields default to null when not supplied.
 */
data class SelectionState(
    val selection: Selection,
    val error: SelectionAvailability,
    val potentialWinnings: Decimal? = null,
    val potentialWinningsWithTax: Decimal? = null,
    val boostedOdds: Decimal? = null
)
