/*
 * Pairs a competition name with its sport name and SportType.
 */
package app.competition.info

import app.parse.SportType

data class CompetitionSportInfo(
    val competitionName: String = "",
    val sportName: String? = null,
    val sportEnum: SportType = SportType.UNKNOWN
)
