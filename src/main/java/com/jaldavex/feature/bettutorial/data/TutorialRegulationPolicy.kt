package com.jaldavex.feature.bettutorial.data

import regulation6.TelroTra

class TutorialRegulationPolicy(private val telroTra: TelroTra) {

    /**
     * No else branch: every TelroTra value must be listed here explicitly.
     */
    fun isTutorialAllowed(): Boolean = when (telroTra) {
        TelroTra.FR,
        TelroTra.PT,
        -> true

        TelroTra.CI,
        TelroTra.PL,
        TelroTra.COM,
        -> false
    }
}
