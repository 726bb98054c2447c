/*
 * Sends both bet builder event names to RoxEventMapper.toRoxEvent for Rox analytics.
 */
package app.analytics2

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics

class BetBuilderAnalyticsEventMappings : RoxAnalytics {
  override val events: List<EventTransformer> = listOf(
    EventTransformer("bet_builder_page_displayed") { RoxEventMapper.toRoxEvent(it) },
    EventTransformer("sport_bet_selected_error") { RoxEventMapper.toRoxEvent(it) },
  )
}
