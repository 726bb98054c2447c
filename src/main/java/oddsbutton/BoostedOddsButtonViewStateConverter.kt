package oddsbutton

import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.tactics.odds.BoostedOddsButtonViewState
import com.jaldavex.tactics.odds.BoostedOddsSpecs
import java.math.BigDecimal

/**
 * Builds the two-pill boosted-odds button: the odds before the boost on the left, the boosted
 * odds on the right. The trend compares the boosted odds with the last ones shown.
 */
class BoostedOddsButtonViewStateConverter {

    fun createButtonViewState(
        currentOdds: Double,
        previousOdds: Double,
        lastShownOdds: Double?,
        useAddArrowIcon: Boolean,
    ): BoostedOddsButtonViewState = BoostedOddsButtonViewState(
        previousOdds = OddsFormatter.formatOdds(BigDecimal.valueOf(previousOdds)),
        boostedOdds = OddsFormatter.formatOdds(BigDecimal.valueOf(currentOdds)),
        isSelected = useAddArrowIcon,
        specs = BoostedOddsSpecs(type = trendOf(lastShownOdds, currentOdds)),
    )

    private fun trendOf(lastOdds: Double?, currentOdds: Double): OddsTrend = when {
        lastOdds == null || lastOdds == currentOdds -> OddsTrend.DEFAULT
        currentOdds > lastOdds -> OddsTrend.TREND_UP
        else -> OddsTrend.TREND_DOWN
    }
}
