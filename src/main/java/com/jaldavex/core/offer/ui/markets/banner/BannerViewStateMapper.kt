/*
 * Builds the banner view state shown for a market from its title and market item. toViewState
 * picks a builder by the sealed MarketItem subtype. For Single and Props, the builder asks the
 * injected MarketBannerStateMapper for the start icon, passing a selection id, the match id and
 * the market-description flag. The four feature icons (my-combi, cash-out, multi-plus, boost)
 * mirror flags taken from the item itself.
 */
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
        // GroupOfGroup always gets the default banner, and Group never asks the converter for an
        // icon.
        return when (market) {
            is MarketItem.Single -> fromSelection(title, market, matchId)
            is MarketItem.Group -> fromSimpleMarket(title, market)
            is MarketItem.GroupOfGroup -> emptyState()
            is MarketItem.Props -> fromGroupedMarket(title, market, matchId)
        }
    }

    /**
     * Every field takes MarketBannerViewState's own defaults, so this state carries no title or
     * icons from the item.
     */
    private fun emptyState() = MarketBannerViewState()

    private fun fromSelection(
        eventMarketDescription: String,
        selection: MarketItem.Single,
        matchId: Long?
    ): MarketBannerViewState {
        // The single's own id is the key the converter resolves the start icon against.
        val icon = startIconViewStateConverter.resolveBannerState(
            selection.id,
            matchId,
            selection.hasMarketDescription,
        )
        // Each icon flag is copied one-to-one from the single, with my-combi reading
        // isPelladexEligible.
        return MarketBannerViewState(
            title = eventMarketDescription,
            startIconViewState = icon,
            myCombiIconVisible = selection.isPelladexEligible,
            cashOutIconVisible = selection.isAvailableForCashout,
            multiPlusIconVisible = selection.isAvailableForMultiplus,
            boostIconVisible = selection.hasBoost
        )
    }

    private fun fromSimpleMarket(
        eventMarketDescription: String,
        market: MarketItem.Group,
    ): MarketBannerViewState {
        // Same flag mapping as for a single, read from the group itself, but the start icon is
        // fixed to Gone.
        return MarketBannerViewState(
            title = eventMarketDescription,
            startIconViewState = MarketBannerViewState.TooltipState.Gone,
            myCombiIconVisible = market.isPelladexEligible,
            cashOutIconVisible = market.isAvailableForCashout,
            multiPlusIconVisible = market.isAvailableForMultiplus,
            boostIconVisible = market.hasBoost
        )
    }

    private fun fromGroupedMarket(
        eventMarketDescription: String,
        market: MarketItem.Props,
        matchId: Long?
    ): MarketBannerViewState {
        // The start icon is keyed on the first single found across all propsMarkets in order. For
        // example, with props [A(singles = []), B(singles = [7, 8])] the id is 7. With no singles
        // at all the id falls back to 0 through orZero.
        val firstRow = market.propsMarkets.flatMap { it.singles }.firstOrNull()
        val icon = startIconViewStateConverter.resolveBannerState(
            firstRow?.id.orZero(),
            matchId,
            market.hasMarketDescription,
        )
        // With an empty list, Kotlin's all returns true, so a Props item with no singles shows all
        // four icons.
        val singles = market.propsMarkets.flatMap { it.singles }
        // A flag is set only when every single of the grouped market has it
        return MarketBannerViewState(
            title = eventMarketDescription,
            startIconViewState = icon,
            myCombiIconVisible = singles.all { it.isPelladexEligible },
            cashOutIconVisible = singles.all { it.isAvailableForCashout },
            multiPlusIconVisible = singles.all { it.isAvailableForMultiplus },
            boostIconVisible = singles.all { it.hasBoost },
        )
    }
}
