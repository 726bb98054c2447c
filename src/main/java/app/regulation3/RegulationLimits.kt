package app.regulation3

import regulation.RegulationBehavior
import regulation6.TelroTra

/**
 * Each `when` has no else, so a new TelroTra value fails to compile until given limits.
 */
class RegulationLimits(private val telroTra: TelroTra) : RegulationBehavior {

    override val minBetAmount: Double
        get() {
            return when (telroTra) {
                TelroTra.FR -> 6.0
                // CI alone uses the 35 to 100 range; every other regulation uses 6 to 20.
                TelroTra.CI -> 35.0
                TelroTra.PT -> 6.0
                TelroTra.PL -> 6.0
                TelroTra.COM -> 6.0
            }
        }

    override val maxBetAmount: Double
        get() {
            return when (telroTra) {
                TelroTra.FR -> 20.0
                TelroTra.CI -> 100.0
                TelroTra.PT -> 20.0
                TelroTra.PL -> 20.0
                TelroTra.COM -> 20.0
            }
        }

    /**
     * CI shows amounts without decimals, as RegulationAmountFormatter and the stake keyboard do.
     */
    override fun getDecimalMode(): Int {
        return when (telroTra) {
            TelroTra.CI -> 0
            TelroTra.FR -> 2
            TelroTra.PT -> 2
            TelroTra.PL -> 2
            TelroTra.COM -> 2
        }
    }

    /**
     * No regulation turns AlraDor off here; the user's legal setting decides whether it polls.
     */
    override fun isAlraDorEnabled(): Boolean = true

    /**
     * No regulation turns it off here; the user's status (hasToSetBankAccount) decides.
     */
    override fun isBankAccountValidationEnabled(): Boolean = true
}
