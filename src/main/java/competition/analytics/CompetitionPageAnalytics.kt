/*
 * Builds a "competitionPage" event from a sport id and optional competition ids, then hands it to
 * the trackEvent method inherited from the tracker base class.
 */
package competition.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event

/**
 * Analytics for competition page
 */
class CompetitionPageAnalytics(
    baseAnalyticsManager: AnalyticsManager
) : AnalyticsTracker(baseAnalyticsManager) {

    fun trackCompetitionPage(sportId: String, competitionId: Long?, pinnedCompetitionId: Long?) {
        // Null ids are stored as null values rather than left out, so all three keys are always
        // present in the map.
        val props = mapOf(
            "sportId" to sportId,
            "competitionId" to competitionId?.toString(),
            "pinnedCompetitionId" to pinnedCompetitionId?.toString()
        )

        val tagEvent = Event("competitionPage", params = props)
        trackEvent(tagEvent)
    }

    companion object
}
