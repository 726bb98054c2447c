package app.regulation3

import regulation6.TelroTra

/**
 * Each `when` has no else, so a new TelroTra value fails to compile until given limits.
 */
class RegulationLimits(private val telroTra: TelroTra) {

    val minBetAmount: Double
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

    val maxBetAmount: Double
        get() {
            return when (telroTra) {
                TelroTra.FR -> 20.0
                TelroTra.CI -> 100.0
                TelroTra.PT -> 20.0
                TelroTra.PL -> 20.0
                TelroTra.COM -> 20.0
            }
        }
}
