package analytics.leaderboard

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics
import app.analytics.events.RoxEventMapper

internal class TooltipChallengeEvents : RoxAnalytics {
  /**
   * This name must stay equal to the event name sent by LeaderboardAnalytics.
   */
  override val events: List<EventTransformer> = listOf(
    EventTransformer("tooltipChallengeClicked") { RoxEventMapper.map(it) }
  )
}
