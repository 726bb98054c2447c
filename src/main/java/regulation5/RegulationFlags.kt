package regulation5

import regulation6.TelroTra

class RegulationFlags(telroTra: TelroTra) {
    /**
     * This when is exhaustive, so a new TelroTra fails to compile until both flags cover it.
     */
    val isRegulated = when (telroTra) {
        TelroTra.FR,
        TelroTra.PT,
        TelroTra.PL,
        TelroTra.CI -> true
        TelroTra.COM -> false
    }

    val isStrictlyRegulated = when (telroTra) {
        TelroTra.FR,
        TelroTra.PT,
        TelroTra.PL -> true
        // CI is regulated but not strictly regulated.
        TelroTra.CI,
        TelroTra.COM -> false
    }
}
