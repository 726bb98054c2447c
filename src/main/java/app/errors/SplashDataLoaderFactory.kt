/*
 * Implements Dagger's Factory for SplashDataLoader, holding one Provider for each of its four
 * collaborators: the A/B test sync, bets settings fetch, update lookup and translations
 * interactor. create stores the providers without resolving them. get resolves all four and hands
 * them to newInstance. newInstance calls the loader's constructor positionally. Its parameter
 * names follow the loader's own field names, so the A/B test sync is labelled fetchAbTestsUseCase.
 */
package app.errors

import app.brimeto.OtaTranslationsInteractor
import app.update.GetUpdateUseCase
import com.jaldavex.core.abtest.domain.usecase.SyncAbTestsUseCase
import dagger.internal.Factory
import javax.inject.Provider

class SplashDataLoaderFactory(
        private val fetchAbTestsUseCase: Provider<SyncAbTestsUseCase>,
        private val fetchBetsSettingsUseCase: Provider<FetchBetsSettingsUseCase>,
        private val getUpdateUseCase: Provider<GetUpdateUseCase>,
        private val getOtaTranslationsFirstFetchUseCase: Provider<OtaTranslationsInteractor>
): Factory<SplashDataLoader> {
    /**
     * Resolves every provider afresh on each call, so each get builds a new loader. The argument
     * order must match newInstance's parameter order: A/B tests, bets settings, update,
     * translations.
     */
    override fun `get`() = newInstance(fetchAbTestsUseCase.`get`(),
            fetchBetsSettingsUseCase.`get`(), getUpdateUseCase.`get`(), getOtaTranslationsFirstFetchUseCase.`get`())

    
    companion object {
        // Static so Java callers can call it without the companion; nothing is resolved until get.
        @JvmStatic
        fun create(
                fetchAbTestsUseCase: Provider<SyncAbTestsUseCase>,
                fetchBetsSettingsUseCase: Provider<FetchBetsSettingsUseCase>,
                getUpdateUseCase: Provider<GetUpdateUseCase>,
                getOtaTranslationsFirstFetchUseCase: Provider<OtaTranslationsInteractor>
        ): SplashDataLoaderFactory = SplashDataLoaderFactory(fetchAbTestsUseCase, fetchBetsSettingsUseCase,
                getUpdateUseCase, getOtaTranslationsFirstFetchUseCase)
                        
        
        fun newInstance(
                fetchAbTestsUseCase: SyncAbTestsUseCase,
                fetchBetsSettingsUseCase: FetchBetsSettingsUseCase,
                getUpdateUseCase: GetUpdateUseCase,
                getOtaTranslationsFirstFetchUseCase: OtaTranslationsInteractor
        ) = SplashDataLoader(fetchAbTestsUseCase, fetchBetsSettingsUseCase, getUpdateUseCase,
                getOtaTranslationsFirstFetchUseCase)
    }
}
