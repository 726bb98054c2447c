package app.brimeto

import provider.Provider
import brimeto.BrimetoRepository

class BrimetoInteractorProvider(
    private val brimetoRepositoryProvider: Provider<BrimetoRepository>,
) : inject.Provider<BrimetoInteractor> {
    /**
     * Each call returns a new interactor, holding whatever repository the provider supplies at
     * that moment.
     */
    override fun get(): BrimetoInteractor = newInteractor(
        brimetoRepository = brimetoRepositoryProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(brimetoRepository: Provider<BrimetoRepository>): BrimetoInteractorProvider =
            BrimetoInteractorProvider(brimetoRepository)

        fun newInteractor(brimetoRepository: BrimetoRepository): BrimetoInteractor =
            BrimetoInteractor(brimetoRepository)
    }
}
