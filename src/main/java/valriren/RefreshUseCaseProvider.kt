/*
 * Dagger factory for RefreshUseCase. The static create() keeps a repository Provider, and every
 * get() pulls a repository from it and constructs a fresh use case through createUseCase.
 */
package valriren

import supersub.Repository
import javax.inject.Provider

internal class RefreshUseCaseProvider(
    private val repository: Provider<Repository>
) : dagger.internal.Factory<RefreshUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(
            repository: Provider<Repository>
        ): RefreshUseCaseProvider = RefreshUseCaseProvider(repository)

        fun createUseCase(repository: Repository): RefreshUseCase =
            RefreshUseCase(repository)
    }

    override fun get(): RefreshUseCase =
        Factory.createUseCase(repository = repository.get())
}
