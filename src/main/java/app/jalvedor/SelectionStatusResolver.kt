/*
 * Gives each selection one SelectionAvailability. The checks run in order: market status, the
 * single-only flag, the same event already in the slip, addability, and in edit mode the
 * per-selection minimum odds. The first match wins, and NONE means none applied.
 */
package app.jalvedor

import app.betting.BetRules
import app.betting.ZalriTix
import app.betting.BetSlip
import app.betting.Selection2
import app.betting.SelectionStatus
import app.jalvedor.state.SelectionAvailability

class SelectionStatusResolver {
    fun resolve(
        selection: Selection2,
        betSlip: BetSlip,
        settings: ZalriTix,
        isEditBet: Boolean = false
    ): SelectionAvailability = when {
        selection.status == SelectionStatus.SUSPENDED -> SelectionAvailability.SUSPENDED
        selection.status == SelectionStatus.CLOSED -> SelectionAvailability.CLOSED
        selection.isSingleOnly -> SelectionAvailability.SINGLE_ONLY
        (BetRules.hasSameEventInSlip(selection, betSlip)) -> SelectionAvailability.MY_COMBI_NOT_ELIGIBLE
        !BetRules.isAddableToSlip(selection, betSlip) -> SelectionAvailability.NOT_COMBINABLE
        // Only in edit mode. A selection that passes every earlier check still gets
        // EDIT_BET_ODDS_TOO_LOW when its odds are below editBetMinimumOddsPerAddedSelection.
        isEditBet && (selection.odds < settings.editBetMinimumOddsPerAddedSelection) -> SelectionAvailability.EDIT_BET_ODDS_TOO_LOW
        else -> SelectionAvailability.NONE
    }
}
