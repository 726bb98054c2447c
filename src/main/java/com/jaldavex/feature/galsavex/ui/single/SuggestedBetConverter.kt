/*
 * Turns a suggested selection into the view state for a suggested bet. It copies the id and names
 * and hands the odds button to the injected boosted-odds converter.
 */
package com.jaldavex.feature.galsavex.ui.single

import oddsbutton.BoostedOddsButtonViewStateConverter
import app.jalvedor.state.SuggestedSelectionState

public class SuggestedBetConverter(
    private val boostedOddsButtonViewStateConverter: BoostedOddsButtonViewStateConverter,
) {
    /**
     * originalOdds may be null and is passed on unchanged as the last shown odds. Current and
     * previous odds are converted to Double first, and the add-arrow icon is always off.
     */
    public fun convert(
        suggestedSelection: SuggestedSelectionState,
        originalOdds: Double?,
    ): BetSlipSuggestedBetViewState {
        return BetSlipSuggestedBetViewState(
            id = suggestedSelection.selection.id,
            selectionName = suggestedSelection.selection.selectionName,
            marketName = suggestedSelection.selection.marketName,
            oddsViewState =
                boostedOddsButtonViewStateConverter.createButtonViewState(
                    currentOdds = suggestedSelection.selection.odds.toDouble(),
                    previousOdds = suggestedSelection.previousOdds.toDouble(),
                    lastShownOdds = originalOdds,
                    useAddArrowIcon = false,
                ),
        )
    }
}
