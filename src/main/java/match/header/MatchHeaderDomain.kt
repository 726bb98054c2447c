/*
 * Bundles what a match header shows into one immutable value: scoreboard, event and competition
 * ids, live, streaming and match status, plus optional Betradar, Perform, IMG Arena and in-house
 * widget data.
 */
package match.header

import app.parse.MatchStatus
import com.jaldavex.core.scoreboard.domain.Scoreboard
import imgarena.ArenaImageInfo

data class MatchHeaderDomain(
    val scoreboard: Scoreboard,
    val eventId: Long,
    val competitionId: Long,
    val competitionDisplayLogo: Boolean,
    val isLive: Boolean,
    val betradarWidgetInfo: BetradarWidgetInfo?,
    val performInfos: MatchPerform?,
    val imgArenaInfo: ArenaImageInfo?,
    val matchStatus: MatchStatus,
    val hasStreaming: Boolean,
    val sportId: String,
    val inHouseWidgetInfo: InHouseWidgetInfo?,
    val superSubDuration: Int?
)
