/*
 * Injection factory for OtaTranslationsInteractor. create stores a repository provider, and each
 * get resolves it and builds a new interactor via newInteractor.
 */
package app.brimeto

import provider.Provider
import brimeto.OtaTranslationsRepository

class OtaTranslationsInteractorProvider(
    private val otaTranslationsRepositoryProvider: Provider<OtaTranslationsRepository>,
) : inject.Provider<OtaTranslationsInteractor> {
    override fun get(): OtaTranslationsInteractor = newInteractor(
        otaTranslationsRepository = otaTranslationsRepositoryProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(otaTranslationsRepository: Provider<OtaTranslationsRepository>): OtaTranslationsInteractorProvider =
            OtaTranslationsInteractorProvider(otaTranslationsRepository)

        // Builds an interactor straight from a repository, for callers that already hold one.
        fun newInteractor(otaTranslationsRepository: OtaTranslationsRepository): OtaTranslationsInteractor =
            OtaTranslationsInteractor(otaTranslationsRepository)
    }
}
