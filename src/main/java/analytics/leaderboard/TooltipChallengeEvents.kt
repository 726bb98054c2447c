/*
 * Registers one transformer for the tooltipChallengeClicked event name that LeaderboardAnalytics
 * emits, converting each such event with the imported map extension.
 */
package analytics.leaderboard

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics
import com.jaldavex.analytics.rox.map

internal class TooltipChallengeEvents : RoxAnalytics {
  override val events: List<EventTransformer> = listOf(
    EventTransformer("tooltipChallengeClicked") { it.map() }
  )
}
