/*
 * Builds GetCurrentExclusionUseCase instances from a lazily supplied repository. create wraps the
 * provider. get resolves it on each call and passes it to createUseCase.
 */
package app.exclusion

import exclusion.ExclusionRepository
import factory.InstanceFactory
import provider.Provider

class GetCurrentExclusionUseCaseProvider(
    private val exclusionRepository: Provider<ExclusionRepository>
) : InstanceFactory<GetCurrentExclusionUseCase> {

    /**
     * Each call builds a new use case around the repository the provider returns at that moment.
     */
    override fun get() = createUseCase(exclusionRepository = exclusionRepository.get())

    companion object {

        // @JvmStatic lets Java callers use this as a static method.
        @JvmStatic
        fun create(
            exclusionRepository: Provider<ExclusionRepository>
        ): GetCurrentExclusionUseCaseProvider =
            GetCurrentExclusionUseCaseProvider(exclusionRepository = exclusionRepository)

        // This is the only place the use case is constructed.
        fun createUseCase(
            exclusionRepository: ExclusionRepository
        ): GetCurrentExclusionUseCase = GetCurrentExclusionUseCase(
            exclusionRepository = exclusionRepository
        )
    }
}
