/*
 * Builds ResetExclusionsUseCase instances from a lazily supplied repository. create wraps the
 * provider. get resolves it per call and hands it to createUseCase.
 */
package app.exclusion

import exclusion.ExclusionRepository
import factory.InstanceFactory
import provider.Provider

class ResetExclusionsUseCaseProvider(
    private val exclusionRepository: Provider<ExclusionRepository>
) : InstanceFactory<ResetExclusionsUseCase> {

    /**
     * A new use case is built on each call.
     */
    override fun get() = createUseCase(exclusionRepository = exclusionRepository.get())

    companion object {

        // @JvmStatic exposes this to Java as a static method.
        @JvmStatic
        fun create(
            exclusionRepository: Provider<ExclusionRepository>
        ): ResetExclusionsUseCaseProvider =
            ResetExclusionsUseCaseProvider(exclusionRepository = exclusionRepository)

        // This is the only place the use case is constructed.
        fun createUseCase(exclusionRepository: ExclusionRepository): ResetExclusionsUseCase =
            ResetExclusionsUseCase(exclusionRepository = exclusionRepository)
    }
}
