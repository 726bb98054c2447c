/*
 * Reports bet builder page views and selection errors through the AnalyticsTracker base, which
 * receives the AnalyticsManager.
 */
package app.analytics2

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event

class BetBuilderAnalytics(baseAnalyticsManager: AnalyticsManager) :
  AnalyticsTracker(baseAnalyticsManager = baseAnalyticsManager) {
  fun trackBetBuilderPageDisplayed(isLive: Boolean, sportId: String, competitionId: Long, eventId: Long) {
    // Each page display sends two things: an open-screen event, then the named event with its four
    // extras.
    trackOpenScreen("PellaDex")
    trackEvent(Event("bet_builder_page_displayed", mapOf("is_live" to isLive,"sport_id" to sportId,"competition_id" to competitionId,"event_id" to eventId)))
  }

  fun trackSportBetSelectedError(errorCode: String) {
    trackEvent(Event("sport_bet_selected_error", mapOf("errorCode" to errorCode)))
  }

  companion object
}
