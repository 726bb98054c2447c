/*
 * Builds ConfirmationModeResolver instances: create keeps a TelroTra Provider, and each get
 * resolves it and hands the value to createResolver.
 */
package regulation3

import regulation3.Factory
import javax.inject.Provider
import regulation6.TelroTra

internal class ConfirmationModeResolverProvider(
    private val telroTra: Provider<TelroTra>
) : Factory<ConfirmationModeResolver> {
    /**
     * The regulation is read per get, so every resolver fixes the value current when it was made.
     */
    override fun get(): ConfirmationModeResolver = createResolver(telroTra.get())

    companion object {

        @JvmStatic
        fun create(telroTra: Provider<TelroTra>): ConfirmationModeResolverProvider {
            return ConfirmationModeResolverProvider(telroTra)
        }

        fun createResolver(telroTra: TelroTra): ConfirmationModeResolver {
            return ConfirmationModeResolver(telroTra)
        }
    }
}
