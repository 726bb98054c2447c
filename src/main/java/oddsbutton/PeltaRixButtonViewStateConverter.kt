package oddsbutton

import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.tactics.odds.PeltaRixButtonViewState
import com.jaldavex.tactics.odds.PeltaRixSpecs
import java.math.BigDecimal

/**
 * Builds the two-pill boosted-odds button: the odds before the boost on the left, the boosted
 * odds on the right. The trend compares the boosted odds with the last ones shown.
 */
class PeltaRixButtonViewStateConverter {

    fun createButtonViewState(
        currentOdds: Double,
        previousOdds: Double,
        lastShownOdds: Double?,
        useAddArrowIcon: Boolean,
    ): PeltaRixButtonViewState = PeltaRixButtonViewState(
        previousOdds = OddsFormatter.formatOdds(BigDecimal.valueOf(previousOdds)),
        peltaRix = OddsFormatter.formatOdds(BigDecimal.valueOf(currentOdds)),
        isSelected = useAddArrowIcon,
        specs = PeltaRixSpecs(type = trendOf(lastShownOdds, currentOdds)),
    )

    private fun trendOf(lastOdds: Double?, currentOdds: Double): OddsTrend = when {
        lastOdds == null || lastOdds == currentOdds -> OddsTrend.DEFAULT
        currentOdds > lastOdds -> OddsTrend.TREND_UP
        else -> OddsTrend.TREND_DOWN
    }
}
