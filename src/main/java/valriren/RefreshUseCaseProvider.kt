package valriren

import supersub.Repository
import n80.c_2
import n90.a_2

internal class RefreshUseCaseProvider(
    private val repository: a_2<Repository>
) : c_2<RefreshUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(
            repository: a_2<Repository>
        ): RefreshUseCaseProvider = RefreshUseCaseProvider(repository)

        fun createUseCase(repository: Repository): RefreshUseCase =
            RefreshUseCase(repository)
    }

    /**
     * Builds a new RefreshUseCase on every call and reads the repository from the wrapped holder
     * each time.
     */
    override fun get(): RefreshUseCase =
        Factory.createUseCase(repository = repository.get())
}
