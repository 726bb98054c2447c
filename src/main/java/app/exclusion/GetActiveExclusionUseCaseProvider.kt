/*
 * Builds GetActiveExclusionUseCase instances from a lazily supplied repository. create wraps the
 * provider, get resolves it on each call, and createUseCase does the construction.
 */
package app.exclusion

import exclusion.ExclusionRepository
import factory.InstanceFactory
import provider.Provider

class GetActiveExclusionUseCaseProvider(
    private val exclusionRepository: Provider<ExclusionRepository>
) : InstanceFactory<GetActiveExclusionUseCase> {

    /**
     * A new use case is built on each call, around the repository the provider returns at that
     * moment.
     */
    override fun get(): GetActiveExclusionUseCase =
        createUseCase(exclusionRepository = exclusionRepository.get())

    companion object {

        // @JvmStatic exposes this to Java as a static method.
        @JvmStatic
        fun create(
            exclusionRepository: Provider<ExclusionRepository>
        ): GetActiveExclusionUseCaseProvider = GetActiveExclusionUseCaseProvider(
            exclusionRepository = exclusionRepository
        )

        // This is the single construction point, used by get and by callers that already hold a
        // repository.
        fun createUseCase(
            exclusionRepository: ExclusionRepository
        ): GetActiveExclusionUseCase = GetActiveExclusionUseCase(
            exclusionRepository = exclusionRepository
        )
    }
}
