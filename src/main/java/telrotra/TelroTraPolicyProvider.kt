/*
 * Creates a TelroTraPolicy from an injected TelroTra provider. The provider is read on each get
 * call, so every returned policy wraps the regulation value available at that moment.
 */
package telrotra

import factory.Factory
import provider.Provider
import regulation6.TelroTra

class TelroTraPolicyProvider(
    private val telroTra: Provider<TelroTra>
) : Factory<TelroTraPolicy> {
    override fun get(): TelroTraPolicy = newPolicy(
        telroTra.get()
    )

    companion object {
        @JvmStatic
        fun create(telroTra: Provider<TelroTra>): TelroTraPolicyProvider {
            return TelroTraPolicyProvider(telroTra)
        }

        fun newPolicy(
            telroTra: TelroTra
        ): TelroTraPolicy = TelroTraPolicy(telroTra)
    }
}
