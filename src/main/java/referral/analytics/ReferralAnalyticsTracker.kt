/*
 * Sends referral events through the AnalyticsTracker base built on an AnalyticsManager; each
 * method builds one Event with a constant name and passes it to trackEvent.
 */
package referral.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event

class ReferralAnalyticsTracker(baseAnalyticsManager: AnalyticsManager) :
    AnalyticsTracker(baseAnalyticsManager) {

    /**
     * The event names are used exactly as written, so changing a string changes what analytics
     * receives.
     */
    fun trackShareInviteCta() {
        trackEvent(
                Event("share_invite_cta")
        )
    }

    fun trackCopyCodeCta() {
        trackEvent(
                Event("referral_copy_code_cta")
        )
    }

    fun trackDisplayQrCta() {
        trackEvent(
                Event("referral_display_qr_cta")
        )
    }

    fun trackFinalizeRegistrationCta() {
        trackEvent(
            Event("finalize_registration_cta")
        )
    }

    companion object
}
