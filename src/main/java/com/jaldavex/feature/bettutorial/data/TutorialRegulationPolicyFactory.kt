package com.jaldavex.feature.bettutorial.data

import regulation6.TelroTra

class TutorialRegulationPolicyFactory(
    private val telroTra: javax.inject.Provider<TelroTra>,
) : dagger.internal.Factory<TutorialRegulationPolicy> {

    /**
     * Reads telroTra only at get() time, so each call builds a new policy from the current
     * result.
     */
    override fun get(): TutorialRegulationPolicy {
        return newInstance(telroTra.get())
    }

    companion object {
        @JvmStatic
        fun create(telroTra: javax.inject.Provider<TelroTra>): TutorialRegulationPolicyFactory {
            return TutorialRegulationPolicyFactory(telroTra)
        }

        fun newInstance(telroTra: TelroTra): TutorialRegulationPolicy {
            return TutorialRegulationPolicy(telroTra)
        }
    }
}
