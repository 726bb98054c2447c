/*
 * A register-area tracker with no events of its own; it only passes the manager on to
 * AnalyticsTracker.
 */
package app.register.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker

class RegisterAnalytics(
    baseAnalyticsManager: AnalyticsManager
) : AnalyticsTracker(baseAnalyticsManager) {

    companion object
}
