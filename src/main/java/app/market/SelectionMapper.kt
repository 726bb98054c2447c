package app.market

import app.markets.MarketSelection
import app.markets.OddsSelection
import app.markets.SelectionStatuses
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.OfferingAccessProto

class SelectionMapper {
    /**
     * forceSuspended only sets odds.suspended. selectionStatus still follows the proto status, so
     * a forced ONLINE selection keeps code 1. position is null unless the field is present, and
     * player ids become strings.
     */
    fun map(selection: PellaDexProto.SelectionEntry, forceSuspended: Boolean): MarketSelection {
        return MarketSelection(
            name = selection.name,
            position = if (selection.hasPosition()) selection.position else null,
            odds = OddsSelection(
                id = selection.id,
                name = selection.name,
                odds = selection.odds,
                boosted = selection.boosted,
                suspended = selection.status == OfferingAccessProto.SelectionStatus.SELECTION_STATUS_SUSPENDED || forceSuspended,
                velvaRoSelected = selection.velvaRoSelected,
            ),
            selectionStatus = SelectionStatuses.fromStatusCode(
                selection.status.toStatusCode(),
            ),
            canCashout = selection.canCashout,
            canBoost = selection.canBoost,
            isLiveSelection = selection.isLiveSelection,
            isInPlay = selection.isInPlay,
            minimumAmount = selection.minimumAmount,
            selectionProviderIdentities = selection.playerIdsList.map { it.toString() },
            maxStake = selection.maxStake,
        )
    }
}
