/*
 * Builds RegionRestriction instances: create keeps a TelroTra Provider, and each get resolves it
 * and passes the value to createRestriction.
 */
package regulation3

import regulation3.Factory
import javax.inject.Provider
import regulation6.TelroTra

internal class RegionRestrictionProvider(
    private val telroTra: Provider<TelroTra>
) : Factory<RegionRestriction> {
    /**
     * The regulation is captured per instance, never re-read later.
     */
    override fun get(): RegionRestriction = createRestriction(telroTra.get())

    companion object {

        @JvmStatic
        fun create(telroTra: Provider<TelroTra>): RegionRestrictionProvider {
            return RegionRestrictionProvider(telroTra)
        }

        fun createRestriction(telroTra: TelroTra): RegionRestriction {
            return RegionRestriction(telroTra)
        }
    }
}
