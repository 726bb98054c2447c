/*
 * Turns a proto suggested selection into the app's Selection2. The id, odds, live flag, event name
 * and status come from the nested selection message. Sport, competition, selection name, keys,
 * details and combinability come from the surrounding suggestion.
 */
package alleto

import app.betting.Decimal
import app.betting.Event
import app.betting.Selection2
import app.betting.SelectionStatus as SelectionStatus2
import app.betting.orZero
import app.betting.toDecimal
import app.parse.toSportType
import com.jaldavex.offering.access.api.ComboSelectionProto
import com.jaldavex.offering.access.api.OfferingAccessProto.SelectionStatus
import com.jaldavex.sdk.extension.isTrue

class SuggestedSelectionMapper {

    fun map(model: ComboSelectionProto.SuggestedSelection): Selection2 = model.selection.let { selection ->
        Selection2(
            id = selection.id.toString(),
            odds = when {
                // An unset odds field yields Decimal(0.0). A set one is converted and then passed
                // through orZero.
                selection.hasOdds() -> selection.odds.toDecimal().orZero
                else -> Decimal(0.0)
            },
            event = Event(
                id = selection.eventId.toString(),
                isLive = selection.isLive,
                sportId = toSportType(model.sportCode),
                competitionId = model.competitionId,
                name = selection.eventName.toString(),
            ),
            selectionName = model.selectionName,
            keys = model.keysList,
            status = mapStatus(selection.status),
            // GUESS: the suggestion's details are the market line the slip shows under its name.
            marketName = model.details,
            isAvailableForMyCombi = model.combinable.isTrue(),
        )
    }

    /**
     * Unspecified and UNRECOGNIZED statuses both become NONE. Because this when has no else,
     * adding a new proto constant stops compilation until it is mapped here.
     */
    private fun mapStatus(status: SelectionStatus): SelectionStatus2 = when (status) {
        SelectionStatus.SELECTION_STATUS_ONLINE -> SelectionStatus2.VALID
        SelectionStatus.SELECTION_STATUS_CLOSED -> SelectionStatus2.CLOSED
        SelectionStatus.SELECTION_STATUS_SUSPENDED -> SelectionStatus2.SUSPENDED
        SelectionStatus.SELECTION_STATUS_UNSPECIFIED, SelectionStatus.UNRECOGNIZED -> SelectionStatus2.NONE
    }
}
