/*
 * Sends the boom page banner's in-app message events through AnalyticsTracker, and both events
 * carry the same template name and content values.
 */
package app.winning.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event

class BoomPageAnalytics(
    baseAnalyticsManager: AnalyticsManager
) : AnalyticsTracker(baseAnalyticsManager) {

    fun trackDisplayed() = trackEvent(
        Event(
            name = "inapp_message_displayed",
            params = mapOf("message_template_name" to "banner_boom_page", "content" to "boom_page")
        )
    )

    /**
     * messageAction is sent as a Boolean param, and both event names must match the keys listed in
     * BoomPageEventMappings.
     */
    fun trackCta(messageAction : Boolean) = trackEvent(
        Event(
            name = "inapp_message_cta",
            params = mapOf("message_template_name" to "banner_boom_page", "message_action" to messageAction, "content" to "boom_page")
        )
    )

    companion object
}
