/*
 * User actions from the competition outright screen, kept as a closed set so any exhaustive when
 * over them must handle every case.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import android.util.Pair
import com.jaldavex.core.offer.ui.markets.banner.MarketBannerState
import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData

sealed interface CompetitionOutrightAction {
    /**
     * Carries the market and selection ids of the clicked odds together with the float pair
     * coinLocation.
     */
    data class ClickOnOdds(
        val marketId: Long,
        val selectionId: Long,
        val coinLocation: Pair<Float, Float>,
    ) : CompetitionOutrightAction
    data object ClickOnSuspendedOdds : CompetitionOutrightAction
    data class ClickOnTooltip(
        val tooltip: MarketBannerState,
    ) : CompetitionOutrightAction
    data object Refresh : CompetitionOutrightAction
    data class ToggleExpand(
        val expandedData: MarketExpandedData,
    ) : CompetitionOutrightAction
}
