/*
 * Dagger factory that builds RegulationLanguages from an injected TelroTra. get() resolves the
 * TelroTra provider and passes the value to createLanguages, so every call creates a new instance.
 */
package app.regulation10

import dagger.internal.Factory as Provider
import javax.inject.Provider as InjectProvider
import regulation6.TelroTra

internal class RegulationLanguagesProvider(private val telroTra: InjectProvider<TelroTra>) :
    Provider<RegulationLanguages> {
    override fun get(): RegulationLanguages {
        return createLanguages(telroTra.get())
    }

    companion object {
        @JvmStatic
        fun create(telroTra: InjectProvider<TelroTra>): RegulationLanguagesProvider {
            return RegulationLanguagesProvider(telroTra)
        }

        /**
         * Builds the languages directly from a known TelroTra, with no provider lookup.
         */
        fun createLanguages(telroTra: TelroTra): RegulationLanguages {
            return RegulationLanguages(telroTra)
        }
    }
}
