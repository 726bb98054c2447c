/*
 * Converts shared-bet selections in two directions. Inbound, each selection DTO becomes a
 * Selection2 carrying its parent bet's event and a status from StatusMapper. Outbound, each
 * Selection2 is reduced to its selection, match and market ids.
 */
package app.status2

import app.betting.MoneyFactory
import app.betting.Selection2
import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanSelectionDto
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto

class SelectionMapper(
    private val eventMapper: SharedBetEventMapper,
    private val selectionStatusMapper: StatusMapper
) {

    /**
     * The same parent event is mapped again for each selection, and the numeric selection id
     * becomes a string.
     */
    fun toSelections(sharedBetDto: SharedBetDto) = sharedBetDto.selections.map { selectionDto ->

        Selection2(
            id = selectionDto.id.toString(),
            odds = MoneyFactory.of(selectionDto.odds),
            event = eventMapper.toEvent(sharedBetDto),
            selectionName = selectionDto.selectionName,
            marketName = selectionDto.marketName,
            marketId = selectionDto.marketId,
            status = selectionStatusMapper.toStatus(selectionDto.status),
            keys = selectionDto.keys,
            isOutright = selectionDto.isOutright,
            isAvailableForMultiplus = selectionDto.isEligibleForMultiPlus,
            isAvailableForMyCombi = selectionDto.isEligibleForMyCombi,
            isSingleOnly = selectionDto.isSingleOnly
        )
    }

    /**
     * matchId takes the event id, which SharedBetEventMapper built from the DTO's matchId.
     */
    fun toBrisaVanSelections(selections: List<Selection2>) = selections.map { selection ->

        BrisaVanSelectionDto(
            selectionId = selection.id,
            matchId = selection.event.id,
            marketId = selection.marketId
        )
    }
}
