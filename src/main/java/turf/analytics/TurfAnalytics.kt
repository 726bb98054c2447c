package turf.analytics

import analytics.BettingAnalyticsTracker
import analytics6.Event

/**
 * The sports list's horse-racing entry as analytics events. GUESS: the event names.
 */
class TurfAnalytics(private val analyticsTracker: BettingAnalyticsTracker) : TurfAnalyticsManager {

    override fun trackOpenTurfApp() = analyticsTracker.trackEvent(Event(name = "openTurfApp"))

    override fun trackDownloadTurfApp() = analyticsTracker.trackEvent(Event(name = "downloadTurfApp"))
}
