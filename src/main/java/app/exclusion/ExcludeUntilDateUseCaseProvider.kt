/*
 * Builds ExcludeUntilDateUseCase instances from a lazily supplied repository. create wraps the
 * provider. get resolves it on each call and passes the result to createUseCase.
 */
package app.exclusion

import exclusion.ExclusionRepository
import factory.InstanceFactory
import provider.Provider

class ExcludeUntilDateUseCaseProvider(
    private val exclusionRepository: Provider<ExclusionRepository>
) : InstanceFactory<ExcludeUntilDateUseCase> {

    /**
     * A fresh use case is built on each call, around whatever repository the provider returns at
     * that moment.
     */
    override fun get() = createUseCase(
        exclusionRepository = exclusionRepository.get()
    )

    companion object {

        // @JvmStatic exposes this to Java as a static method.
        @JvmStatic
        fun create(
            exclusionRepository: Provider<ExclusionRepository>
        ): ExcludeUntilDateUseCaseProvider = ExcludeUntilDateUseCaseProvider(
            exclusionRepository = exclusionRepository
        )

        // Construction happens only here, so both get and direct callers with a resolved
        // repository go through it.
        fun createUseCase(
            exclusionRepository: ExclusionRepository
        ): ExcludeUntilDateUseCase = ExcludeUntilDateUseCase(
            exclusionRepository = exclusionRepository
        )
    }
}
