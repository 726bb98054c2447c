/*
 * Derives per-match combis from a flat selection list and turns combi state back into domain
 * ComboSelection values. toMyCombis receives the same list that BetMapper.toBetSlip converts into
 * selections, and toComboSelection serves BetMapper.toBet for each kept combi. Only selections
 * passing isSupportedSelection count toward a combi.
 */
package galsavex.mapper

import com.jaldavex.galsavex.domain.models.ComboSelection
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.galsavex.domain.models.SelectionMarket
import com.jaldavex.galsavex.extensions.isSupportedSelection
import app.jalvedor.state.MyCombiState
import app.bet.model.BetValidationError
import app.betting.BetError
import app.betting.MyCombi
import app.betting.MyCombiError
import app.betting.DefaultTaxPolicy
import app.betting.MoneyFactory

class MyCombiMapper(
    private val selectionMapper: FrontSharedComponentsSelectionMapper,
) {
    /**
     * Groups keep the order in which match ids first appear. A group with no supported selection
     * is dropped; otherwise the live flag, odds and status come from its first supported
     * selection. Example: A and B on match 1 with only A supported, and C alone and unsupported on
     * match 2, give one combi for match 1 with ids [A]. Missing computed odds become 0.0.
     */
    fun toMyCombis(selections: List<Selection>): List<MyCombi> {
        return selections.groupBy {
            it.matchId
        }.mapNotNull { byMatchId ->
            byMatchId.value
                .takeIf { selections -> selections.any { it.isSupportedSelection } }
                ?.let { selections ->
                    val first = selections.first { it.isSupportedSelection }
                    MyCombi(
                        eventId = byMatchId.key.toString(),
                        isLive = first.isLive,
                        odds = MoneyFactory.of(first.computedOdds ?: 0.0),
                        status = first.errorStatus.takeIf { it != BetValidationError.STATUS_OK }?.let { error ->
                            MyCombiError(
                                code = when (error) {
                                    // STATUS_OK yields DefaultTaxPolicy.instance as the status,
                                    // the value BetMapper.toBet keeps alongside the super-sub
                                    // error; any error not listed becomes UNKNOWN.
                                    BetValidationError.ERROR_MULTIPLE_NOT_COMBINABLE -> BetError.NOT_COMBINABLE_SELECTION
                                    // Guess: a bet-builder combi that is not eligible is one of non-compatible selections
                                    BetValidationError.ERROR_MULTIPLE_BET_BUILDER_NOT_ELIGIBLE -> BetError.NON_COMPATIBLE_SELECTIONS
                                    BetValidationError.ERROR_MULTIPLE_ALL_BET_SUSPENDED -> BetError.ALL_SELECTIONS_SUSPENDED
                                    // Guess: the only "too many selections" status
                                    BetValidationError.ERROR_SYSTEM_MORE_THAN_EIGHT_SELECTION -> BetError.MAX_SELECTIONS_ALLOWED
                                    else -> BetError.UNKNOWN
                                },
                            )
                        } ?: DefaultTaxPolicy.instance,
                        selectionIds = selections
                            .filter { it.isSupportedSelection }
                            .map { it.id.toString() },
                    )
                }
        }
    }

    /**
     * Ids are parsed with toLong, which throws on non-numeric text. For the market list, three
     * selections with one blank marketId leave two entries, which differ from three, so
     * selectionMarketIds is null.
     */
    fun toComboSelection(
        myCombiState: MyCombiState,
    ) = with(myCombiState) {
        ComboSelection(
            matchId = event.id.toLong(),
            odds = myCombiState.odds.toBigDecimal().toDouble(),
            selectionIds = selections.map {
                it.id.toLong()
            },
            // Market ids are only sent when every selection has one
            selectionMarketIds = selections
                .filter { it.marketId.isNotBlank() }
                .map {
                    SelectionMarket(
                        marketId = it.marketId.toLong(),
                        selectionId = it.id.toLong()
                    )
                }
                .takeIf {
                    it.size == selections.size
                },
        )
    }
}
