/*
 * Turns a list of shared-bet DTOs into one Bet2. Selections from every DTO are flattened into one
 * list, while ids, stake, odds and winnings are left empty or zero.
 */
package app.status2

import app.betting.Bet2
import app.betting.MoneyFactory
import app.betting.MyCombi
import app.betting.MultipleOdds
import app.betting.MultipleWinnings
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto

class BrisaVanStateMapper(
    private val selectionMapper: SelectionMapper,
    private val myCombiMapper: SharedBetCombiMapper
) {

    fun toState(sharedBetDtos: List<SharedBetDto>): Bet2 = Bet2(
        ids = emptyList(),
        stake = MoneyFactory.zero,
        odds = MultipleOdds(MoneyFactory.empty),
        isFreebet = false,
        selections = sharedBetDtos.flatMap(selectionMapper::toSelections),
        myCombis = sharedBetDtos.filter { sharedBetDto -> sharedBetDto.odds != null }.map(myCombiMapper::toBet).map {
            // Only DTOs with non-null odds reach this step. Each one's selections are kept only as
            // their ids.
            MyCombi(it.event.id, it.event.isLive, it.odds, it.status, it.selections.map { s -> s.id }, it.result)
        },
        winnings = MultipleWinnings()
    )
}
