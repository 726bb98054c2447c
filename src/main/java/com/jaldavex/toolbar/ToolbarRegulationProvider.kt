/*
 * Supplies a ToolbarRegulationState built from the TelroTra value. Each get() asks the injected
 * provider again and creates a new state.
 */
package com.jaldavex.toolbar

import regulation6.TelroTra

class ToolbarRegulationProvider(private val telroTra: inject.Provider<TelroTra>) :
    provider.Provider<ToolbarRegulationState> {

    override fun get(): ToolbarRegulationState = createState(telroTra.get())

    companion object {
        @JvmStatic
        fun create(telroTra: inject.Provider<TelroTra>): ToolbarRegulationProvider = ToolbarRegulationProvider(telroTra)

        fun createState(telroTra: TelroTra) = ToolbarRegulationState(telroTra)
    }
}
