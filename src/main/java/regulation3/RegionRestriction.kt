package regulation3

import regulation6.TelroTra

class RegionRestriction(private val telroTra: TelroTra) {
    fun isFranceRegulated(): Boolean {
        // No else branch: a new TelroTra value must be classified here to compile.
        return when(telroTra) {
            TelroTra.FR -> true
            TelroTra.CI,
            TelroTra.COM,
            TelroTra.PT,
            TelroTra.PL -> false
        }
    }
}
