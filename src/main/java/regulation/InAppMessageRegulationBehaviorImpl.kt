package regulation

import app.regulation.RegulationConfig
import regulation6.TelroTra

/**
 * The in-app offers' freebet disclaimer shows under the regulations whose referral screen shows it
 * (RegulationConfig's strict mode). GUESS: the same rule for both screens.
 */
class InAppMessageRegulationBehaviorImpl(private val telroTra: TelroTra) : InAppMessageRegulationBehavior {

    override fun shouldShowRegulation(): Boolean = RegulationConfig(telroTra).isStrictMode()
}
