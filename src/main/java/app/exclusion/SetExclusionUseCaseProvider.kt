/*
 * Builds SetExclusionUseCase instances from a lazily supplied repository. create wraps the
 * provider. get resolves it on each call and hands it to createUseCase.
 */
package app.exclusion

import exclusion.ExclusionRepository
import factory.InstanceFactory
import provider.Provider

class SetExclusionUseCaseProvider(
    private val exclusionRepository: Provider<ExclusionRepository>
) : InstanceFactory<SetExclusionUseCase> {

    /**
     * The repository is resolved on every call, so each use case wraps whatever the provider
     * returns then.
     */
    override fun get() = createUseCase(exclusionRepository.get())

    companion object {

        // @JvmStatic lets Java callers reach this as a static method.
        @JvmStatic
        fun create(
            exclusionRepository: Provider<ExclusionRepository>
        ): SetExclusionUseCaseProvider =
            SetExclusionUseCaseProvider(exclusionRepository)

        // This is the single construction point for the use case.
        fun createUseCase(exclusionRepository: ExclusionRepository): SetExclusionUseCase =
            SetExclusionUseCase(exclusionRepository)
    }
}
