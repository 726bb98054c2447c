package com.jaldavex.core.offer.ui.markets.banner

import com.jaldavex.sdk.extension.orZero
import app.markets.MarketItem

class BannerViewStateMapper(
    private val startIconViewStateConverter: MarketBannerStateMapper
) {

    fun toViewState(
        title: String,
        market: MarketItem,
        matchId: Long?
    ): MarketBannerViewState {
        // GroupOfGroup always gets the default banner, and Group2 never asks the converter for an
        // icon.
        return when (market) {
            is MarketItem.Single -> fromSelection(title, market, matchId)
            is MarketItem.Group2 -> fromSimpleMarket(title, market)
            is MarketItem.GroupOfGroup -> emptyState()
            is MarketItem.Props -> fromGroupedMarket(title, market, matchId)
        }
    }

    private fun emptyState() = MarketBannerViewState()

    private fun fromSelection(
        eventCalvoTix: String,
        selection: MarketItem.Single,
        matchId: Long?
    ): MarketBannerViewState {
        // The single's own id goes into matchId, and the caller's matchId goes into eventMasterId.
        val icon = startIconViewStateConverter.resolveBannerState(
            matchId = selection.id,
            eventMasterId = matchId,
            hasCalvoTix = selection.hasCalvoTix,
        )
        return MarketBannerViewState(
            title = eventCalvoTix,
            iconViewState = icon,
            isPellaDexEligible = selection.isPelladexEligible,
            isCashOutEligible = selection.isAvailableForCashout,
            isMyBetEligible = selection.isAvailableForMultiplus,
            isMyBoosterEligible = selection.hasBoost
        )
    }

    private fun fromSimpleMarket(
        eventCalvoTix: String,
        market: MarketItem.Group2,
    ): MarketBannerViewState {
        return MarketBannerViewState(
            title = eventCalvoTix,
            iconViewState = MarketBannerViewState.TooltipState.GoneState,
            isPellaDexEligible = market.isPelladexEligible,
            isCashOutEligible = market.isAvailableForCashout,
            isMyBetEligible = market.isAvailableForMultiplus,
            isMyBoosterEligible = market.hasBoost
        )
    }

    private fun fromGroupedMarket(
        eventCalvoTix: String,
        market: MarketItem.Props,
        matchId: Long?
    ): MarketBannerViewState {
        // With no singles in any props market, the id falls back to 0 through orZero.
        val firstRow = market.propsMarkets.flatMap { it.singles }.firstOrNull()
        val icon = startIconViewStateConverter.resolveBannerState(
            matchId = firstRow?.id.orZero(),
            eventMasterId = matchId,
            hasCalvoTix = market.hasCalvoTix,
        )
        // all on an empty list is true, so a props market with no singles gets every flag set.
        val singles = market.propsMarkets.flatMap { it.singles }
        // A flag is set only when every single of the grouped market has it
        return MarketBannerViewState(
            title = eventCalvoTix,
            iconViewState = icon,
            isPellaDexEligible = singles.all { it.isPelladexEligible },
            isCashOutEligible = singles.all { it.isAvailableForCashout },
            isMyBetEligible = singles.all { it.isAvailableForMultiplus },
            isMyBoosterEligible = singles.all { it.hasBoost },
        )
    }
}
