/*
 * Dagger factory that builds a RegulationConfig from an injected TelroTra provider.
 */
package regulation2

import regulation6.TelroTra

class RegulationConfigProvider(
    private val telroTra: javax.inject.Provider<TelroTra>,
) : dagger.internal.Factory<RegulationConfig> {

    companion object {

        @JvmStatic
        fun create(telroTra: javax.inject.Provider<TelroTra>): RegulationConfigProvider =
            RegulationConfigProvider(
                telroTra = telroTra,
            )

        /**
         * Also callable without Dagger, to build a config straight from a known TelroTra.
         */
        fun createConfig(telroTra: TelroTra): RegulationConfig =
            RegulationConfig(telroTra = telroTra)
    }

    /**
     * Reads the provider on every call and returns a new RegulationConfig each time, with nothing
     * cached.
     */
    override fun get(): RegulationConfig = createConfig(
        telroTra = telroTra.get()
    )
}
