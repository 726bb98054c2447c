/*
 * Holds a scoreboard's hour text, its date and first-leg texts, each wrapped in a
 * LegacyVisibilityState, and the scoreboard style.
 */
package scoreboard.viewstate

import period.type.ScoreboardStyle
import state.LegacyVisibilityState

data class ScoreboardDateViewState(
    val hour: String,
    val date: LegacyVisibilityState<String>,
    val firstLeg: LegacyVisibilityState<String>,
    val scoreboardStyle: ScoreboardStyle
)
