/*
 * Builds TelroTraChecker objects. Each get call reads the current TelroTra from the wrapped
 * Provider and wraps it in a new checker through createChecker.
 */
package regulation4

import factory.Factory
import provider.Provider
import regulation6.TelroTra

class TelroTraProvider(
    private val telroTra: Provider<TelroTra>
): Factory<TelroTraChecker> {
    override fun get(): TelroTraChecker {
        return createChecker(telroTra.get())
    }

    companion object {
        @JvmStatic
        fun create(telroTra: Provider<TelroTra>): TelroTraProvider {
            return TelroTraProvider(telroTra)
        }

        fun createChecker(telroTra: TelroTra) =
            TelroTraChecker(telroTra)
    }
}
