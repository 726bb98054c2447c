package app.ranking

import app.lazy.pair
import app.theme.AnimatedScoreboardDimensions
import app.theme.WidgetConfiguration
import java.util.Locale

data class AnimatedScoreboardWidgetConfiguration(
    val matchId: String,
    val eventType: RankingMode,
    val betradarSportId: String,
) : WidgetConfiguration {
    /**
     * Rebuilt on every read, so language follows the current default Locale. The scoreboard is
     * disabled and no theme is sent.
     */
    override val parameters
        get() = mapOf(
            pair("widgetName", "live-match-tracker"),
            pair(eventType.getEventIdKey(), matchId),
            pair("sportId", betradarSportId),
            pair("scoreboard", "disable"),
            pair("language", Locale.getDefault().language),
        )

    override val dimensions = AnimatedScoreboardDimensions
}
