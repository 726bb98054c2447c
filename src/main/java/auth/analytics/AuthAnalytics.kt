/*
 * Gives the auth screens named analytics events through the inherited trackEvent; each method
 * builds one Event with a fixed name, and only the popup CTA adds a parameter.
 */
package auth.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event

class AuthAnalytics(baseAnalyticsManager: AnalyticsManager) : AnalyticsTracker(baseAnalyticsManager) {

  fun trackPasswordChanged() = trackEvent(Event("password_changed_displayed"))

  fun trackLoginCta() = trackEvent(Event("login_cta"))

  fun trackForgotPasswordDisplayed() = trackEvent(Event("forgot_password_link_displayed"))

  fun trackForgotPasswordCta() = trackEvent(Event("forgot_password_link_cta"))

  fun trackIcjePopupDisplayed() = trackEvent(Event("icje_popup_displayed"))

  /**
   * isSend true records action_name "Send"; false records "Leave".
   */
  fun trackIcjePopupCta(isSend: Boolean) = trackEvent(Event(
    "icje_popup_cta",
    params = mapOf("action_name" to if (isSend) "Send" else "Leave")
  ))

  companion object

}
