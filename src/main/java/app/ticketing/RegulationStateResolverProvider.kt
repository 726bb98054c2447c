/*
 * Creates RegulationStateResolver objects. get() resolves the RegulationBehavior provider on every
 * call and hands the result to createResolver, so each get() returns a fresh resolver. create
 * wraps a provider into this factory, and createResolver builds a resolver from a behavior the
 * caller already holds.
 */
package app.ticketing

import factory.Factory
import provider.Provider

class RegulationStateResolverProvider(
    private val regulationBehavior: Provider<RegulationBehavior>,
) : Factory<RegulationStateResolver> {
    override fun get(): RegulationStateResolver {
        return createResolver(
            regulationBehavior.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            regulationBehavior: Provider<RegulationBehavior>,
        ): RegulationStateResolverProvider {
            return RegulationStateResolverProvider(
                regulationBehavior = regulationBehavior,
            )
        }

        fun createResolver(
            regulationBehavior: RegulationBehavior,
        ): RegulationStateResolver {
            return RegulationStateResolver(
                regulationBehavior = regulationBehavior,
            )
        }
    }
}
