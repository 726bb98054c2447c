package app.regulation5

import regulation6.TelroTra

class RegulationGate(private val telroTra: TelroTra) {

    fun isAllowed(): Boolean =
        when (telroTra) {
            // The when has no else branch, so a new TelroTra value will not compile until it
            // is given an answer here.
            TelroTra.FR, TelroTra.PT, TelroTra.PL -> true
            TelroTra.CI, TelroTra.COM -> false
        }
}
