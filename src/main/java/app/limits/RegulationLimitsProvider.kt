/*
 * Dagger factory that builds a new RegulationLimits on each get call, from whatever TelroTra the
 * injected provider returns at that moment.
 */
package app.limits

import dagger.internal.Factory
import javax.inject.Provider
import regulation6.TelroTra

class RegulationLimitsProvider(
    private val telroTra: Provider<TelroTra>
) : Factory<RegulationLimits> {

    override fun get(): RegulationLimits {
        return createLimits(telroTra.get())
    }

    companion object {
        @JvmStatic
        fun create(telroTra: Provider<TelroTra>): RegulationLimitsProvider {
            // Only wraps the provider; nothing is read from it until get runs.
            return RegulationLimitsProvider(telroTra)
        }

        /**
         * Lets callers that already hold an TelroTra skip the provider.
         */
        fun createLimits(telroTra: TelroTra): RegulationLimits {
            return RegulationLimits(telroTra)
        }
    }
}
