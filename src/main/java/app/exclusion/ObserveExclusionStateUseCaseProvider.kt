/*
 * Builds ObserveExclusionStateUseCase instances from a lazily supplied repository. create wraps
 * the provider, get resolves it on each call, and createUseCase performs the construction.
 */
package app.exclusion

import exclusion.ExclusionRepository
import factory.InstanceFactory
import provider.Provider

class ObserveExclusionStateUseCaseProvider(
    private val exclusionRepository: Provider<ExclusionRepository>
) : InstanceFactory<ObserveExclusionStateUseCase> {

    /**
     * A new use case is built each call, around the repository the provider currently returns.
     */
    override fun get() = createUseCase(exclusionRepository = exclusionRepository.get())

    companion object {

        // @JvmStatic exposes this to Java as a static method.
        @JvmStatic
        fun create(
            exclusionRepository: Provider<ExclusionRepository>
        ): ObserveExclusionStateUseCaseProvider =
            ObserveExclusionStateUseCaseProvider(exclusionRepository = exclusionRepository)

        // This is the only construction point for the use case.
        fun createUseCase(
            exclusionRepository: ExclusionRepository
        ): ObserveExclusionStateUseCase =
            ObserveExclusionStateUseCase(exclusionRepository = exclusionRepository)
    }
}
