/*
 * Turns a ConsentChoice or ConsentPrompt into its CNIL event through extension functions and
 * passes it to the inherited trackEvent. Both events carry the prompt's cta value as action_name.
 */
package app.solrenor.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker

class CnilAnalyticsTracker(
    baseAnalyticsManager: AnalyticsManager,
) : AnalyticsTracker(baseAnalyticsManager) {

    fun trackPopinCta(action: ConsentChoice) {
        trackEvent(action.toPopinCtaEvent())
    }

    fun trackPrivacyCenterCta(action: ConsentPrompt) {
        trackEvent(action.toPrivacyCenterCtaEvent())
    }
}
