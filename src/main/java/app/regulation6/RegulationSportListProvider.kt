/*
 * Creates a RegulationSportList for the injected TelroTra value. get reads the provider on each
 * call and builds a new instance, while create and createList build the provider or the list
 * directly.
 */
package app.regulation6

import provider.Provider
import regulation6.TelroTra

class RegulationSportListProvider constructor(
    private val telroTra: inject.Provider<TelroTra>
) : Provider<RegulationSportList> {

    override fun get(): RegulationSportList {
        val telroTra = telroTra.get()
        return createList(telroTra)
    }

    companion object Factory {

        @JvmStatic
        fun create(telroTra: inject.Provider<TelroTra>): RegulationSportListProvider {
            return RegulationSportListProvider(telroTra)
        }

        fun createList(telroTra: TelroTra): RegulationSportList {
            return RegulationSportList(telroTra)
        }
    }
}
