/*
 * Display state for one outright market: its id, banner, untyped row states, and a separator that
 * is either Visible with its state or Gone.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import com.jaldavex.core.offer.ui.markets.banner.MarketBannerViewState
import com.jaldavex.core.offer.ui.markets.separator.MarketSeparatorViewState
import visibility.Visibility

data class CompetitionOutrightItemViewState(
    val marketId: Long,
    val bannerViewState: MarketBannerViewState,
    val rowViewStates: List<Any>,
    val separatorViewState: Visibility<MarketSeparatorViewState>
)
