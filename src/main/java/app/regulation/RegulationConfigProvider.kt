/*
 * Factory that reads the current TelroTra from its Provider on every get() and builds a new
 * RegulationConfig from it, so a changed market shows up on the next call. The companion offers a
 * static create for callers and a direct builder from a known value.
 */
package app.regulation

import factory.ValueFactory
import provider.Provider
import regulation6.TelroTra

class RegulationConfigProvider(private val telroTra: Provider<TelroTra>) : ValueFactory<RegulationConfig> {

    override fun get(): RegulationConfig {
        return createConfig(telroTra.get())
    }

    companion object {
        @JvmStatic
        fun create(telroTra: Provider<TelroTra>): RegulationConfigProvider {
            return RegulationConfigProvider(telroTra)
        }

        fun createConfig(telroTra: TelroTra): RegulationConfig {
            return RegulationConfig(telroTra)
        }
    }

}
