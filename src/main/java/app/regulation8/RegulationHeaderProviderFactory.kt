/*
 * Builds a RegulationHeaderProvider from a TelroTra obtained through the injected instance
 * provider.
 */
package app.regulation8

import javax.inject.Provider as InstanceProvider
import regulation6.TelroTra

class RegulationHeaderProviderFactory(
    private val telroTra: InstanceProvider<TelroTra>
) :
    provider.Provider<RegulationHeaderProvider> {
    /**
     * TelroTra is resolved on each get() call, not when the factory is created, so each call may
     * see a different value.
     */
    override fun get(): RegulationHeaderProvider = createProvider(telroTra.get())

    companion object {
        @JvmStatic
        fun create(telroTra: InstanceProvider<TelroTra>): RegulationHeaderProviderFactory =
            RegulationHeaderProviderFactory(telroTra)

        fun createProvider(telroTra: TelroTra): RegulationHeaderProvider =
            RegulationHeaderProvider(telroTra)
    }
}
