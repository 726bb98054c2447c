/*
 * Returns the selections that share the given selection's matchId, and restarts polling (stop,
 * then start with true) when more than one matches.
 */
package app.factories2

import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.sdk.polling.PollingController

class SelectionMatchFilter {

    fun findDuplicateSelections(
        selection: Selection,
        selections: List<Selection>,
        pollingDataSource: PollingController
    ): List<Selection> {
        val duplicateSelections = selections.filter { it.matchId == selection.matchId }
        // A single match leaves polling untouched.
        if (duplicateSelections.count() > 1) {
            pollingDataSource.stopPolling()
            pollingDataSource.startPolling(true)
        }
        return duplicateSelections
    }
}
