/*
 * Merges a list of Sportradar widgets for one match into a single widget info. The ids and the
 * event type come from the first widget, while each has-flag is true when any widget in the list
 * has a matching type. An empty list yields null, and an event type other than match or stage
 * throws.
 */
package widgets

import app.ranking.RankingMode
import com.jaldavex.offering.access.api.PellaDexProto.SportradarEventType
import com.jaldavex.offering.access.api.PellaDexProto.SportradarWidget
import com.jaldavex.offering.access.api.PellaDexProto.SportradarWidgetType
import match.header.BetradarWidgetInfo

class SportradarMatchMapper {

    fun toMatchModel(widgets: List<SportradarWidget>): BetradarWidgetInfo? {
        if (widgets.isEmpty()) return null
        // For example, widgets [LIVE_MATCH_TRACKER, BOX_SCORE] give hasAnimatedScoreboard and
        // hasNbaPlayersWidget true and hasStatistics false.
        return widgets.first().run {
            BetradarWidgetInfo(
                betradarId = externalMatchRef,
                betradarSportId = externalSportRef,
                hasAnimatedScoreboard = widgets.any { widget -> widget.type == SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_LIVE_MATCH_TRACKER },
                hasStatistics = widgets.any { widget ->
                    widget.type in listOf(
                        SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_HEAD_TO_HEAD_STATS,
                        SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_MATCH_LIVE_STATISTICS
                    )
                },
                eventType = when (eventType) {
                    SportradarEventType.SPORTRADAR_EVENT_TYPE_MATCH -> RankingMode.Match
                    SportradarEventType.SPORTRADAR_EVENT_TYPE_STAGE -> RankingMode.Stage
                    else -> error("Value $eventType should never be sent")
                },
                hasNbaPlayersWidget = widgets.any { it.type == SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_BOX_SCORE }
            )
        }
    }
}
