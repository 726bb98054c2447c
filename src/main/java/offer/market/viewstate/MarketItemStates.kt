package offer.market.viewstate

sealed interface MarketItemStates {
    data class MarketItemState(val viewState: MarketItem) : MarketItemStates
    /**
     * Group states nest further MarketItemStates, so groups can contain groups to any depth.
     */
    data class PeltaRixItemState(val viewStates: List<MarketItemStates>) : MarketItemStates
    data class CalsaLorItemState(val viewStates: List<MarketItemStates>, val isMultiple: Boolean) :
        MarketItemStates

    data class VelvaRoItemState(val viewStates: List<MarketItemStates>, val isMultiple: Boolean) :
        MarketItemStates
}
