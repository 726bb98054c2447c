/*
 * Builds a MyCombiState from a BetMyCombi, mapping its event, result and selections with the
 * injected mappers and its odds through MoneyFactory.
 */
package app.mapping

import app.bet.BetMyCombi
import app.jalvedor.state.MyCombiState
import app.betting.DefaultTaxPolicy
import app.betting.MoneyFactory

class CombiMapper(
        private val eventMapper: EventMapper,
        private val resultMapper: ResultMapper,
        private val selectionMapper: SelectionMapper
) {
    fun map(myCombi: BetMyCombi): MyCombiState {
        val event = eventMapper.map(myCombi.event)
        val odds = MoneyFactory.of(myCombi.odds)
        val result = resultMapper.map(myCombi.result)
        val selections = myCombi.selections.map(selectionMapper::map)
        // status always gets the shared DefaultTaxPolicy instance, whatever the combi holds.
        val tax = DefaultTaxPolicy.instance

        return MyCombiState(
            event = event,
            odds = odds,
            selections = selections,
            status = tax,
            result = result
        )
    }
}
