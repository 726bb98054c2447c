/*
 * Pairs a suggested Selection with a previousOdds Decimal value.
 */
package app.jalvedor.state

import app.betting.Decimal
import app.betting.Selection

data class SuggestedSelectionState(
    val selection: Selection,
    val previousOdds: Decimal
)
