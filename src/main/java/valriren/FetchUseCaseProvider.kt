/*
 * Dagger factory for FetchUseCase. The static create() stores a repository Provider, and each
 * get() resolves the repository and builds a new use case through createUseCase, so nothing is
 * cached here.
 */
package valriren

import supersub.Repository
import javax.inject.Provider

internal class FetchUseCaseProvider(
    private val repository: Provider<Repository>
) : dagger.internal.Factory<FetchUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(
            repository: Provider<Repository>
        ): FetchUseCaseProvider = FetchUseCaseProvider(repository)

        fun createUseCase(repository: Repository): FetchUseCase =
            FetchUseCase(repository)
    }

    override fun get(): FetchUseCase =
        Factory.createUseCase(repository = repository.get())
}
