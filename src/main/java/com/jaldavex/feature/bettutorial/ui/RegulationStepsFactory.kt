/*
 * Dagger-style factory that builds a new RegulationSteps on each get() call. It reads TelroTra
 * from the provider every time, so each instance gets the value the provider returns at that
 * moment.
 */
package com.jaldavex.feature.bettutorial.ui

import regulation6.TelroTra

class RegulationStepsFactory(
    private val telroTraProvider: javax.inject.Provider<TelroTra>
) : dagger.internal.Factory<RegulationSteps> {

    override fun get(): RegulationSteps = createSteps(telroTraProvider.get())

    companion object {
        @JvmStatic
        fun create(
            telroTraProvider: javax.inject.Provider<TelroTra>
        ): RegulationStepsFactory =
            RegulationStepsFactory(telroTraProvider)

        fun createSteps(telroTra: TelroTra) =
            RegulationSteps(telroTra)
    }
}
