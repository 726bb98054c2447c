/*
 * Maps a selection and its bet slip onto one SelectionAvailability, checking the conditions in a
 * fixed priority order.
 */
package jalvedor.system

import app.betting.BetRules
import app.betting.BetSlip
import app.betting.Selection
import app.betting.SelectionStatus
import app.jalvedor.state.SelectionAvailability

/**
 * Cascade to resolve the selection's status.
 */
class SelectionStatusResolver {

    fun resolveStatus(selection: Selection, betSlip: BetSlip) =
            when {
                // The first matching branch wins, so a suspended selection reports SUSPENDED even
                // if it is also single-only or not combinable.
                selection.status == SelectionStatus.SUSPENDED -> SelectionAvailability.SUSPENDED
                selection.status == SelectionStatus.CLOSED -> SelectionAvailability.CLOSED
                selection.isSingleOnly -> SelectionAvailability.SINGLE_ONLY
                // The BetRules test runs only for open selections that are not single-only; NONE
                // means no restriction applies.
                !BetRules.isAddableToSlip(selection, betSlip) -> SelectionAvailability.NOT_COMBINABLE
                else -> SelectionAvailability.NONE
            }
}
