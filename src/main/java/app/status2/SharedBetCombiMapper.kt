/*
 * Builds a MyCombiState for one shared-bet DTO from its event, its odds, the default tax policy
 * and only its MyCombi-eligible selections.
 */
package app.status2

import app.jalvedor.state.MyCombiState
import app.betting.DefaultTaxPolicy
import app.betting.MoneyFactory
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto

class SharedBetCombiMapper(
    private val eventMapper: SharedBetEventMapper,
    private val selectionMapper: SelectionMapper
) {

    fun toBet(sharedBetDto: SharedBetDto): MyCombiState {

        val event = eventMapper.toEvent(sharedBetDto)
        // Missing odds become zero. BrisaVanStateMapper only passes dtos whose odds are
        // non-null.
        val odds = MoneyFactory.orZero(sharedBetDto.odds?.let(MoneyFactory::of))

        // Ineligible selections are dropped, so the result may hold fewer selections than the DTO,
        // or none.
        val selections = selectionMapper.toSelections(sharedBetDto)
            .filter { it.isAvailableForMyCombi }

        return MyCombiState(event, odds, selections, DefaultTaxPolicy.instance)
    }
}
