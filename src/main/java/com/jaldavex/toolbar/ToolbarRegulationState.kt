package com.jaldavex.toolbar

import regulation6.TelroTra

class ToolbarRegulationState(telroTra: TelroTra) {
    /**
     * The `when` has no `else`, so any new `TelroTra` value must be added here.
     */
    val portugalOnly: Boolean = when (telroTra) {
        TelroTra.PT -> true
        TelroTra.FR -> false
        TelroTra.PL -> false
        TelroTra.CI -> false
        TelroTra.COM -> false
    }
}
