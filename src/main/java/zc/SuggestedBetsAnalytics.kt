package zc

import app.bet.types.BetType
import app.bet.types.BettingSelection
import app.betting.Selection2

/**
 * Tracks a suggested selection that the user accepted into the slip.
 */
interface SuggestedBetsAnalytics {
    fun trackSuggestedBet(
        selectionSuggested: Selection2,
        betType: BetType,
        selectionState: BettingSelection,
    )
}
