/*
 * Builds ObserveExclusionsUseCase instances from a lazily supplied repository. create wraps the
 * provider. get resolves it on each call and passes it to createUseCase.
 */
package app.exclusion

import exclusion.ExclusionRepository
import factory.InstanceFactory
import provider.Provider

class ObserveExclusionsUseCaseProvider(
    private val exclusionRepository: Provider<ExclusionRepository>
) : InstanceFactory<ObserveExclusionsUseCase> {

    /**
     * Each call builds a new use case around the repository the provider returns at that moment.
     */
    override fun get(): ObserveExclusionsUseCase =
        createUseCase(exclusionRepository = exclusionRepository.get())

    companion object {

        // @JvmStatic lets Java callers use this as a static method.
        @JvmStatic
        fun create(
            exclusionRepository: Provider<ExclusionRepository>
        ): ObserveExclusionsUseCaseProvider =
            ObserveExclusionsUseCaseProvider(exclusionRepository = exclusionRepository)

        // This is the single construction point, used by get and by callers holding a resolved
        // repository.
        fun createUseCase(
            exclusionRepository: ExclusionRepository
        ): ObserveExclusionsUseCase =
            ObserveExclusionsUseCase(exclusionRepository = exclusionRepository)
    }
}
