/*
 * Records a leaderboard tooltip click as one named event that pairs the caller's identifier with
 * fixed feature, detail and display-format values, then passes it to the inherited trackEvent.
 */
package analytics.leaderboard

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event

class LeaderboardAnalytics(
  baseAnalyticsManager: AnalyticsManager,
) : AnalyticsTracker(baseAnalyticsManager) {

  companion object;

  fun trackTooltipChallengeClicked(identifier: String) {
    Event(
      name = "tooltipChallengeClicked",
      params = mapOf(
        "missionId" to identifier,
        "featureName" to "leaderboard_ranking",
        "detail" to "mission_rules",
        "displayFormat" to "banner"
      ),
    )
      .let(::trackEvent)
  }

}
