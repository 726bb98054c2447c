package tracking

import app.bet.types.BetType
import app.bet.types.BettingSelection
import betting.Selection

/**
 * Bet analytics of selections added to or removed from the betting slip, and of bets restored
 * into it. The slip use cases also start and clear the analytics session through it.
 */
interface ToggleSelectionAnalytics : BettingSlipAnalytics {
    fun trackSelectionAdded(selection: Selection, analytics: BettingSelection)

    fun trackSelectionRemoved(selections: List<Selection>, analytics: BettingSelection?)

    fun trackSelectionsAdded(selections: List<Selection>, analytics: BettingSelection)

    fun trackBetAdded(selection: Selection, screen: BetType, analytics: BettingSelection)

    fun trackBetRemoved(selection: Selection, analytics: BettingSelection?)

    fun restoreBets(analytics: List<BettingSelection>)
}
