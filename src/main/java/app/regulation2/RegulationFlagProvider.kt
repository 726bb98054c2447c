/*
 * Dagger factory that builds a new RegulationFlag on each get call, from whatever TelroTra the
 * injected provider returns at that moment.
 */
package app.regulation2

import dagger.internal.Factory
import javax.inject.Provider
import regulation6.TelroTra

class RegulationFlagProvider(
    private val telroTra: Provider<TelroTra>
) : Factory<RegulationFlag> {

    override fun get(): RegulationFlag {
        return createRegulation(telroTra.get())
    }

    companion object {
        @JvmStatic
        fun create(telroTra: Provider<TelroTra>): RegulationFlagProvider {
            // Only wraps the provider; nothing is read from it until get runs.
            return RegulationFlagProvider(telroTra)
        }

        /**
         * Lets callers that already hold an TelroTra skip the provider.
         */
        fun createRegulation(telroTra: TelroTra): RegulationFlag {
            return RegulationFlag(telroTra)
        }
    }
}
