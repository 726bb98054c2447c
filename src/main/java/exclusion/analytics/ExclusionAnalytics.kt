/*
 * Reports steps of an exclusion flow as analytics events: each event method builds one named
 * Event, with at most one string parameter, and passes it to trackEvent, while screen opens go
 * straight to the wrapped manager.
 */
package exclusion.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event

class ExclusionAnalytics(
    private val baseAnalyticsManager: AnalyticsManager
) : AnalyticsTracker(baseAnalyticsManager) {

    /**
     * The caller's string is sent as-is under the key reasonType, with no checking.
     */
    fun trackExclusionReasonCta(reasonType: String) {
        trackEvent(
            Event(
                name = "exclusionReasonCta",
                params = mapOf(
                    "reasonType" to reasonType
                )
            )
        )
    }

    fun trackExclusionSuccessModalDisplayed() {
        trackEvent(
            Event(
                name = "exclusionSuccessModalDisplayed"
            )
        )
    }

    fun trackExclusionRequestModalDisplayed() {
        trackEvent(
            Event(
                name = "exclusionRequestModalDisplayed"
            )
        )
    }

    /**
     * The value goes under the key actionName, not action.
     */
    fun trackExclusionRequestModalCta(action: String) {
        trackEvent(
            Event(
                name = "exclusionRequestModalCta",
                params = mapOf(
                    "actionName" to action
                )
            )
        )
    }

    companion object

    fun trackOpenScreen(screenName: String) = baseAnalyticsManager.trackOpenScreen(screenName)
}
