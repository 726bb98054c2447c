/*
 * Sends one "customerService" analytics event per contact, carrying the screen name and a label
 * for the contact channel, through the manager given to the constructor.
 */
package app.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event

class CustomerServiceAnalytics(baseAnalyticsManager: AnalyticsManager) : AnalyticsTracker(baseAnalyticsManager) {
    private val analyticsManager = baseAnalyticsManager

    /**
     * Exhaustive over the enum, so adding a channel fails to compile until it gets a label; CHAT
     * is reported as "livechat", not as its enum name.
     */
    private fun ContactChannel.toChannelName() = when (this) {
        ContactChannel.CHAT -> "livechat"
        ContactChannel.EMAIL -> "email"
        ContactChannel.PHONE -> "phone"
    }

    enum class ContactChannel {
        CHAT, PHONE, EMAIL
    }

    fun trackCustomerServiceContact(type: ContactChannel, currentScreen: String) {
        analyticsManager.dispatchEvent(
            Event(
                name = "customerService",
                params = mapOf(
                    "screenName" to currentScreen,
                    "customerServiceType" to type.toChannelName()
                )
            )
        )
    }
}
