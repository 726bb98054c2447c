package app.regulation2

import regulation6.TelroTra

class RegulationFlag(telroTra: TelroTra) {
    /**
     * Only FR is enabled; each new TelroTra needs a branch here.
     */
    val enabled: Boolean = when (telroTra) {
        TelroTra.PT -> false
        TelroTra.COM -> false
        TelroTra.CI -> false
        TelroTra.FR -> true
        TelroTra.PL -> false
    }
}
