/*
 * Converts raw odds, selection flags and alignment into a BettingOddsViewState. It handles either
 * a full cell with a name and alignment, or a compact cell sized Small or Large. Both paths share
 * the same enabled rule, placeholder formatting and selection-state mapping. Both also hand the
 * trend lookup to the TrendCalculator, passing the current odds, previous odds and suspended flag.
 */
package app.odds

import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.odds.BettingOddsViewState
import com.jaldavex.tactics.odds.OddsAlignment
import com.jaldavex.tactics.odds.OddsContent
import com.jaldavex.tactics.odds.OddsDisplay
import com.jaldavex.tactics.odds.OddsSpecs
import com.jaldavex.tactics.odds.OddsState

public class OddsViewStateConverter(private val oddsTypeConverter: TrendCalculator) {
    public fun toViewState(
        odds: Double,
        previousOdds: Double?,
        name: String,
        disabled: Boolean,
        suspended: Boolean,
        position: OddsAlignment,
        selected: Boolean,
        showArrowIfPlaceholder: Boolean = true,
    ): BettingOddsViewState {
        val isOddsValid = odds > 1.0
        // A disabled cell is never enabled; otherwise it is enabled if it is selected or has valid
        // odds. For example, unselected odds of 1.0 give false and odds of 2.5 give true.
        val enabled = !disabled && (selected || isOddsValid)
        return BettingOddsViewState(
            enabled,
            OddsSpecs(
                oddsTypeConverter.trendFor(odds, previousOdds, suspended),
                toSelectionState(selected),
                OddsDisplay.Main(
                    formatOdds(odds, isOddsValid),
                    name,
                    position,
                ),
                showArrowIfPlaceholder,
            ),
        )
    }

    /**
     * Follows the same rules as toViewState but takes no name or alignment; the size picks the
     * Small or Large display variant.
     */
    public fun toCompactViewState(
        odds: Double,
        previousOdds: Double?,
        disabled: Boolean,
        suspended: Boolean,
        selected: Boolean,
        size: ItemSize,
    ): BettingOddsViewState {
        val isOddsValid = odds > 1.0
        val enabled = !disabled && (selected || isOddsValid)
        val content = formatOdds(odds, isOddsValid)
        val specs = OddsSpecs(
            oddsTypeConverter.trendFor(odds, previousOdds, suspended),
            toSelectionState(selected),
            when (size) {
                ItemSize.Small -> OddsDisplay.Small(content)
                ItemSize.Large -> OddsDisplay.Large(content)
            },
        )
        return BettingOddsViewState(enabled, specs)
    }

    // Odds of 1.0 or less are shown as a placeholder dash.
    private fun formatOdds(odds: Double, isOddsValid: Boolean): OddsContent.Text {
        val formatted = if (isOddsValid) {
            OddsFormatter.formatAmount(odds)
        } else {
            "-"
        }
        return OddsContent.Text(formatted)
    }

    private fun toSelectionState(selected: Boolean): OddsState {
        return if (selected) OddsState.SELECTED else OddsState.DEFAULT
    }

    private companion object
}
