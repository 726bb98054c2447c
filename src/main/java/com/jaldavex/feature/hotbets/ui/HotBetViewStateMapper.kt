/*
 * Turns a HotMarket into the HotBetViewState that HotBetCard renders. Each market selection
 * becomes a MarketSelectionViewState. Its odds button gets an enabled flag, a trend from
 * oddsTypeConverter that compares current odds with the same selection in previousHotMarket, a
 * selected state from toggledSelectionIds, and formatted odds text. A footer tag showing the bet
 * count exists only when the market has bets.
 */
package com.jaldavex.feature.hotbets.ui

import com.jaldavex.core.offer.ui.markets.single.MarketSelectionViewState
import com.jaldavex.sdk.extension.orZero
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.odds.BettingOddsViewState
import com.jaldavex.tactics.odds.OddsContent
import com.jaldavex.tactics.odds.OddsDisplay
import com.jaldavex.tactics.odds.OddsSpecs
import com.jaldavex.tactics.odds.OddsState
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagStyle
import com.jaldavex.tactics.tags.TagViewState
import register.hotmarket.HotMarket
import app.odds.TrendCalculator
import visibility.Visibility

public class HotBetViewStateMapper(
    private val oddsTypeConverter: TrendCalculator
) {

    public fun toHotBetViewState(
        hotMarket: HotMarket,
        previousHotMarket: HotMarket?,
        toggledSelectionIds: List<String>,
        disabled: Boolean = false,
        showLiveState: Boolean = false
    ): HotBetViewState {
        return HotBetViewState(
            name = hotMarket.marketTitle,
            selectionsViewStates = hotMarket.marketSelections.map {
                // Suspension disables a selection only when showLiveState is true; otherwise a
                // suspended selection stays enabled, though its suspended flag still reaches
                // trendFor.
                val isSelectionSuspendedOrLocked =
                    if (showLiveState) it.oddsSelection.isSuspended else false
                // Example: disabled=false, showLiveState=true, isSuspended=true gives
                // enabled=false; disabled=true turns off every selection.
                val isDisabled = disabled || isSelectionSuspendedOrLocked
                // Previous odds are found by matching oddsId in previousHotMarket, scanning its
                // list once per selection; with no previous market or no match, trendFor gets
                // null.
                MarketSelectionViewState(
                    marketId = it.jalvedorMarketId.orZero(),
                    selectionId = it.oddsId,
                    name = it.name,
                    oddsViewState = BettingOddsViewState(
                        enabled = !isDisabled,
                        specs = OddsSpecs(
                            type = oddsTypeConverter.trendFor(
                                it.odds,
                                previousHotMarket?.marketSelections?.firstOrNull { selection ->
                                    selection.oddsId == it.oddsId
                                }?.odds,
                                it.oddsSelection.isSuspended
                            ),
                            state = if (toggledSelectionIds.contains(it.oddsId.toString())) {
                                // toggledSelectionIds holds strings, so oddsId is compared in its
                                // toString form: oddsId 42 is selected only if "42" is in the
                                // list.
                                OddsState.SELECTED
                            } else {
                                OddsState.DEFAULT
                            },
                            shape = OddsDisplay.Large(
                                content = OddsContent.Text(OddsFormatter.formatAmount(it.odds))
                            ),
                        ),
                    )
                )
            },
            footerViewState = if (hotMarket.betCount > 0) {
                // Example: betCount 12 gives an IMPORTANT SMALL tag reading "12"; betCount 0 or
                // below gives Gone, and the card draws no footer.
                Visibility.Visible(
                    TagViewState(
                        text = hotMarket.betCount.toString(),
                        specs = TagSpecs(
                            type = TagStyle.IMPORTANT,
                            size = TagSize.SMALL
                        )
                    )
                )
            } else {
                Visibility.Gone
            }
        )
    }
}
