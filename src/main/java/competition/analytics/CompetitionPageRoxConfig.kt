package competition.analytics

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics

/**
 * Rox configuration for CompetitionPage analytics.
 * Provides event mappers that transform analytics events to RoxEvents.
 */
class CompetitionPageRoxConfig : RoxAnalytics {

    /**
     * Transformers are keyed by event name. Only "competitionPage" is renamed and remapped; the
     * other two keep their own name and params.
     */
    override val events: List<EventTransformer> = listOf(
        EventTransformer("competitionPage") { AnalyticsEventMapper.mapCompetitionPage(it) },
        EventTransformer("competition_page_action") { AnalyticsEventMapper.mapGenericEvent(it) },
        EventTransformer("competition_page_filter") { AnalyticsEventMapper.mapGenericEvent(it) }
    )

    val extraMappers: List<EventTransformer> = emptyList()
}
