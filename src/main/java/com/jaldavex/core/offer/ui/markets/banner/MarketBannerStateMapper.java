/*
 * Chooses the tooltip state for one market from the open tooltip's id and a hint flag.
 */
package com.jaldavex.core.offer.ui.markets.banner;

public final class MarketBannerStateMapper {

    /**
     * An open tooltip with the same id gives Loading. Otherwise shouldShowHint gives
     * Hint(marketId), and no hint gives Gone. For market 5: tooltip 5 gives Loading, tooltip 7
     * with a hint gives Hint(5), and null without a hint gives Gone.
     */
    public MarketBannerViewState.TooltipState resolveBannerState(long marketId, Long tooltipMarketId, boolean shouldShowHint) {
        return (!shouldShowHint || (tooltipMarketId != null && tooltipMarketId.longValue() == marketId))
                ? (tooltipMarketId == null || tooltipMarketId.longValue() != marketId)
                ? MarketBannerViewState.TooltipState.Gone.INSTANCE
                : MarketBannerViewState.TooltipState.Loading.INSTANCE
                : new MarketBannerViewState.TooltipState.Hint(marketId);
    }
}
