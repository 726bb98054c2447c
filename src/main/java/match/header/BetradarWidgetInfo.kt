/*
 * Groups a match's Betradar ids, widget availability flags and event ranking mode as one value.
 */
package match.header

import app.ranking.RankingMode

data class BetradarWidgetInfo(
    val betradarId: String,
    val betradarSportId: String,
    val hasAnimatedScoreboard: Boolean,
    val hasStatistics: Boolean,
    val eventType: RankingMode,
    val hasNbaPlayersWidget: Boolean
)
