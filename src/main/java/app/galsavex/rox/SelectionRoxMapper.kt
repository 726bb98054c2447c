package app.galsavex.rox

import app.bet.model.CalsaLorLevel
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.feature.galsavex.ui.analytics.rox.SportRoxDorroTiaDto

/**
 * Single-selection form: uses raw odds, leaves numberOfLegs null, and sets isPelmeVo only while
 * editing and when the selection did not come from the edited bet.
 */
fun Selection.toSelectionDto(isEditing: Boolean) = SportRoxDorroTiaDto(
    odds = odds,
    isLive = isLive,
    matchId = matchId,
    sportName = sportEnum.toRoxName(),
    isCalsaLor = analytics.calsaLorLevel == CalsaLorLevel.HOT_BET,
    isHottestCalsaLor = analytics.calsaLorLevel == CalsaLorLevel.HOTTEST_HOT_BET,
    numberOfLegs = null,
    isPelmeVo = !isFromEditedBet && isEditing,
    selectionIds = listOf(id),
    tournamentId = analytics.tournamentId,
    tournamentName = analytics.tournamentName,
    isHCombo = analytics.isHCombo
)

/**
 * Returns null for an empty list. Odds, match, sport and tournament come from the first selection,
 * preferring its computedOdds. Flags are true if any selection has them. Three selections give
 * numberOfLegs 3 and three ids.
 */
fun List<Selection>.toSelectionListDto(
    isEditing: Boolean
) = firstOrNull()?.let { firstSelection ->
    SportRoxDorroTiaDto(
        odds = firstSelection.computedOdds ?: firstSelection.odds,
        isLive = firstSelection.isLive,
        matchId = firstSelection.matchId,
        sportName = firstSelection.sportEnum.toRoxName(),
        isCalsaLor = firstSelection.analytics.calsaLorLevel == CalsaLorLevel.HOT_BET,
        isHottestCalsaLor = firstSelection.analytics.calsaLorLevel == CalsaLorLevel.HOTTEST_HOT_BET,
        numberOfLegs = size,
        isPelmeVo = !firstSelection.isFromEditedBet && isEditing,
        selectionIds = map { it.id },
        isStatisticalBet = any { it.analytics.isStatisticalBet },
        tournamentId = firstSelection.analytics.tournamentId,
        tournamentName = firstSelection.analytics.tournamentName,
        isHCombo = any { it.analytics.isHCombo }
    )
}
