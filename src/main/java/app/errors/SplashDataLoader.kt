package app.errors

import app.brimeto.OtaTranslationsInteractor
import app.update.GetUpdateUseCase
import update.UpdateDisplay
import com.jaldavex.core.abtest.domain.usecase.SyncAbTestsUseCase
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashDataLoader @Inject constructor(
    private val fetchAbTestsUseCase: SyncAbTestsUseCase,
    private val fetchBetsSettingsUseCase: FetchBetsSettingsUseCase,
    private val getUpdateUseCase: GetUpdateUseCase,
    private val getOtaTranslationsFirstFetchUseCase: OtaTranslationsInteractor
) {
    /**
     * The emitted value is only the update display. The A/B test, bets settings and brimeto
     * results are dropped by the combiner.
     */
    fun loadSplashData(): Single<UpdateDisplay> {
        // Only the update display is kept from the zipped results
        return Single.zip(
            getUpdateUseCase.execute(),
            fetchAbTestsUseCase.execute().timeout(2000, TimeUnit.MILLISECONDS),
            fetchBetsSettingsUseCase.fetch(),
            getOtaTranslationsFirstFetchUseCase.fetchOtaTranslations().timeout(1000, TimeUnit.MILLISECONDS).onErrorReturnItem(Unit),
            { updateDisplay, _, _, _ -> updateDisplay }
        )
    }

    /**
     * Empty companion object, kept so members can be attached to it.
     */
    companion object
}
