/*
 * Sends three fixed analytics events for IBAN outcomes through the inherited trackEvent; each call
 * sends one event that carries only its name.
 */
package app.tortalin

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event

class TortaLin(baseAnalyticsManager: AnalyticsManager) :
    AnalyticsTracker(baseAnalyticsManager) {

    fun reportIbanSuccess() {
        trackEvent(Event("ibanSuccess"))
    }

    fun reportIbanError() {
        trackEvent(Event("ibanError"))
    }

    fun reportIbanOcr() {
        trackEvent(Event("ibanOcr"))
    }

    companion object
}
