/*
 * Converts Selection data into SportRoxDorroTiaDto, either from a single selection or from a list.
 * For a list, the first selection supplies the identity fields and every selection contributes to
 * the flags.
 */
package app.galsavex.rox

import app.bet.model.HotBetLevel
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.feature.galsavex.ui.analytics.rox.SportRoxDorroTiaDto

/**
 * editBet is true only while editing and only if this selection did not come from the edited bet.
 * Because hotBet is compared to two different levels, hotBet and hottestHotBet are never both
 * true.
 */
fun Selection.toSelectionDto(isEditing: Boolean) = SportRoxDorroTiaDto(
    odds = odds,
    isLive = isLive,
    eventId = matchId,
    sportId = sportEnum.id,
    hotBet = analytics.hotBet == HotBetLevel.HOT_BET,
    hottestHotBet = analytics.hotBet == HotBetLevel.HOTTEST_HOT_BET,
    betBuilderComboselectionCount = null,
    editBet = !isFromEditedBet && isEditing,
    selectionId = listOf(id),
)

/**
 * Returns null for an empty list. Example: with two selections where only the second is live, the
 * result has isLive true, a count of 2 and both ids. Odds prefer the first selection's
 * computedOdds over its odds.
 */
fun List<Selection>.toSelectionListDto(
    isEditing: Boolean
) = firstOrNull()?.let { firstSelection ->
    SportRoxDorroTiaDto(
        odds = firstSelection.computedOdds ?: firstSelection.odds,
        isLive = any { it.isLive },
        eventId = firstSelection.matchId,
        sportId = firstSelection.sportEnum.id,
        hotBet = any { it.analytics.hotBet == HotBetLevel.HOT_BET },
        hottestHotBet = any { it.analytics.hotBet == HotBetLevel.HOTTEST_HOT_BET },
        betBuilderComboselectionCount = size,
        editBet = any { !it.isFromEditedBet } && isEditing,
        selectionId = map { it.id },
    )
}
