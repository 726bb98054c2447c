/*
 * Supplies the parameters for a live-match-tracker widget with its scoreboard disabled, sending
 * the event id under matchId or stageId according to eventType.
 */
package app.ranking

import app.lazy.PairFactory
import app.theme.AnimatedScoreboardDimensions
import app.theme.WidgetConfiguration
import java.util.Locale

data class AnimatedScoreboardWidgetConfiguration(
    val matchId: String,
    val eventType: RankingMode,
    val betradarSportId: String,
) : WidgetConfiguration {
    /**
     * Being a getter, language follows the default locale at each read; no theme entry is sent
     * here.
     */
    override val parameters
        get() = mapOf(
            PairFactory.of("widgetName", "live-match-tracker"),
            PairFactory.of(eventType.getEventIdKey(), matchId),
            PairFactory.of("sportId", betradarSportId),
            PairFactory.of("scoreboard", "disable"),
            PairFactory.of("language", Locale.getDefault().language),
        )

    override val dimensions = AnimatedScoreboardDimensions
}
