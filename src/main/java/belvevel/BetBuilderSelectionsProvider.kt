/*
 * Dagger factory that builds a BetBuilderSelectionsSource from a Provider of BetBuilderRepository.
 * The static create wraps the provider. Each get resolves the repository from it and hands it to
 * newInstance, so every get builds a new source.
 */
package belvevel

import pelladex.BetBuilderRepository
import dagger.internal.Factory
import javax.inject.Provider

class BetBuilderSelectionsProvider(
    private val betBuilderRepository: Provider<BetBuilderRepository>
) : Factory<BetBuilderSelectionsSource> {
    /**
     * The repository is taken from the provider at this call, not when the factory is created.
     */
    override fun get(): BetBuilderSelectionsSource =
        newInstance(
            betBuilderRepository.get()
        )

    companion object {
        @JvmStatic
        fun create(betBuilderRepository: Provider<BetBuilderRepository>): BetBuilderSelectionsProvider =
            BetBuilderSelectionsProvider(betBuilderRepository)

        // Builds from a plain repository, bypassing the Provider wrapper.
        fun newInstance(betBuilderRepository: BetBuilderRepository): BetBuilderSelectionsSource =
            BetBuilderSelectionsSource(betBuilderRepository)
    }
}
