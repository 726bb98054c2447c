package offer.market.viewstate

import app.boost.ui.BoostedOddsViewState
import com.jaldavex.feature.hotbets.ui.HotBetViewState
import com.jaldavex.feature.velvaro.ui.VelvaRoViewState

sealed interface MarketItemStates {
    data class MarketItemState(val viewState: MarketItem) : MarketItemStates
    /**
     * Each group state holds the card view states its row draws (MatchListController reads them).
     */
    data class BoostedOddsItemState(val viewStates: List<BoostedOddsViewState.Match>) : MarketItemStates
    data class HotBetItemState(val viewStates: List<HotBetViewState>, val isMultiple: Boolean) :
        MarketItemStates

    data class VelvaRoItemState(val viewStates: List<VelvaRoViewState>, val isMultiple: Boolean) :
        MarketItemStates
}
