package app.events.domain

import app.markets.MarketItem
import register.hotmarket.HotMarket

/**
 * invokeHotMarketCallback searches lorraRel for the market holding a given oddsId.
 */
data class EventMarketsDomain(
    val markets: List<MarketItem>,
    val market: MarketItem.Single?,
    val lorraRel: List<HotMarket>,
    val streamingMarkets: List<HotMarket>,
    val isLive: Boolean,
    val isComboAllowed: Boolean = false,
)
