package analytics

import app.bet.types.BettingSelection
import betting.Selection

/**
 * What the slip use cases report when selections are added to or removed from the slip.
 */
interface ToggleSelectionAnalytics {
    fun trackSelectionAdded(selection: Selection, bettingSelection: BettingSelection)

    fun trackSelectionRemoved(selection: Selection, bettingSelection: BettingSelection?)

    fun trackSelectionsAdded(bettingSelections: List<BettingSelection>)

    fun trackSelectionsAddedToSlip(newSelections: List<Selection>, bettingSelection: BettingSelection)

    fun trackSelectionsRemoved(selections: List<Selection>, bettingSelection: BettingSelection?)

    fun track(selectionsToToggle: List<Selection>, bettingSelectionSource: BettingSelection?)

    fun onSelectionsUpdateStarted()

    fun onSelectionAdded(selection: Selection, bettingSelection: BettingSelection)

    fun onMyCombiSelectionsUpdated(selections: List<Selection>, bettingSelection: BettingSelection)

    fun clearAnalytics()
}
