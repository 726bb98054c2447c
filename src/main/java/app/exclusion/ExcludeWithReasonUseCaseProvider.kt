/*
 * Builds ExcludeWithReasonUseCase instances from lazily supplied dependencies. create wraps a
 * repository provider and a login-store provider. Each get call resolves both and passes them to
 * createUseCase, which is the one place the use case is constructed.
 */
package app.exclusion

import com.jaldavex.user.LoginCredentialsStore
import exclusion.ExclusionRepository
import factory.InstanceFactory
import provider.Provider

class ExcludeWithReasonUseCaseProvider(
    private val exclusionRepository: Provider<ExclusionRepository>,
    private val userRepository: Provider<LoginCredentialsStore>
) : InstanceFactory<ExcludeWithReasonUseCase> {

    /**
     * Both providers are resolved on each call and a new use case is built each time. Whether the
     * underlying instances are shared depends on the providers.
     */
    override fun get() = createUseCase(
        exclusionRepository = exclusionRepository.get(),
        userRepository = userRepository.get()
    )

    companion object {

        // @JvmStatic makes this callable from Java as a static method.
        @JvmStatic
        fun create(
            exclusionRepository: Provider<ExclusionRepository>,
            userRepository: Provider<LoginCredentialsStore>
        ): ExcludeWithReasonUseCaseProvider = ExcludeWithReasonUseCaseProvider(
            exclusionRepository = exclusionRepository,
            userRepository = userRepository
        )

        // Builds the use case directly from already resolved dependencies without going through
        // the providers.
        fun createUseCase(
            exclusionRepository: ExclusionRepository,
            userRepository: LoginCredentialsStore
        ): ExcludeWithReasonUseCase = ExcludeWithReasonUseCase(
            exclusionRepository = exclusionRepository,
            userRepository = userRepository
        )
    }
}
