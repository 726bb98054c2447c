/*
 * Builds GetExclusionsUseCase instances from a lazily supplied repository. create wraps the
 * provider. get resolves it per call and hands it to createUseCase.
 */
package app.exclusion

import exclusion.ExclusionRepository
import factory.InstanceFactory
import provider.Provider

class GetExclusionsUseCaseProvider(
    private val exclusionRepository: Provider<ExclusionRepository>
) : InstanceFactory<GetExclusionsUseCase> {

    /**
     * A new use case is built on each call.
     */
    override fun get() = createUseCase(exclusionRepository = exclusionRepository.get())

    companion object {

        // @JvmStatic exposes this to Java as a static method.
        @JvmStatic
        fun create(
            exclusionRepository: Provider<ExclusionRepository>
        ): GetExclusionsUseCaseProvider =
            GetExclusionsUseCaseProvider(exclusionRepository = exclusionRepository)

        // This is the single construction point, shared by get and direct callers.
        fun createUseCase(exclusionRepository: ExclusionRepository): GetExclusionsUseCase =
            GetExclusionsUseCase(exclusionRepository = exclusionRepository)
    }
}
