/*
 * Converts one proto selection entry into a MarketSelection. Its name, id, odds and flags go into
 * an OddsSelection, and its proto status becomes a SelectionStatuses value by way of the numeric
 * code from toStatusCode.
 */
package app.market

import app.markets.MarketSelection
import app.markets.OddsSelection
import app.markets.SelectionStatuses
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.OfferingAccessProto

class SelectionMapper {
    /**
     * forceSuspended only sets odds.suspended. selectionStatus still follows the proto status, so
     * a forced ONLINE selection keeps code 1. Player ids become strings.
     */
    fun map(selection: PellaDexProto.SelectionEntry, forceSuspended: Boolean): MarketSelection {
        return MarketSelection(
            name = selection.name,
            oddsSelection = OddsSelection(
                id = selection.id,
                name = selection.name,
                odds = selection.odds,
                isBoost = selection.boosted,
                isSuspended = selection.status == OfferingAccessProto.SelectionStatus.SELECTION_STATUS_SUSPENDED || forceSuspended,
                isLive = selection.isLiveSelection,
                isVelvaRoOddsSelected = selection.velvaRoSelected,
            ),
            status = SelectionStatuses.fromStatusCode(
                selection.status.toStatusCode(),
            ),
            isAvailableForCashout = selection.canCashout,
            playerIds = selection.playerIdsList.map { it.toString() },
        )
    }
}
