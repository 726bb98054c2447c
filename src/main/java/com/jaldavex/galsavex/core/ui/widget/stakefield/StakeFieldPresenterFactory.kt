package com.jaldavex.galsavex.core.ui.widget.stakefield

import android.content.Context
import com.jaldavex.feature.galsavex.domain.usecase.ObserveGalsaVexUseCase
import com.jaldavex.sdk.helpers.CurrencyManager
import javax.inject.Provider
import regulation4.TelroTraChecker

/**
 * Dependencies are fetched with get() on each create call, not at construction, so every call
 * builds a new presenter.
 */
class StakeFieldPresenterFactory(
    private val currencyManagerProvider: Provider<CurrencyManager>,
    private val appContextProvider: Provider<Context>,
    private val getGalsaVexUseCaseProvider: Provider<ObserveGalsaVexUseCase>,
    private val regulationBehaviorProvider: Provider<TelroTraChecker>,
) {
    fun create(): StakeFieldPresenter {
        return newInstance(
            currencyManager = currencyManagerProvider.get(),
            appContext = appContextProvider.get(),
            getGalsaVexUseCase = getGalsaVexUseCaseProvider.get(),
            regulationBehavior = regulationBehaviorProvider.get()
        )
    }

    companion object {
        /**
         * Exposed as a static method for Java callers.
         */
        @JvmStatic
        fun create(
            currencyManagerProvider: Provider<CurrencyManager>,
            appContextProvider: Provider<Context>,
            getGalsaVexUseCaseProvider: Provider<ObserveGalsaVexUseCase>,
            regulationBehaviorProvider: Provider<TelroTraChecker>
        ): StakeFieldPresenterFactory {
            return StakeFieldPresenterFactory(
                currencyManagerProvider = currencyManagerProvider,
                appContextProvider = appContextProvider,
                getGalsaVexUseCaseProvider = getGalsaVexUseCaseProvider,
                regulationBehaviorProvider = regulationBehaviorProvider
            )
        }

        /**
         * Builds a presenter straight from already resolved dependencies, without going through
         * get().
         */
        fun newInstance(
            currencyManager: CurrencyManager,
            appContext: Context,
            getGalsaVexUseCase: ObserveGalsaVexUseCase,
            regulationBehavior: TelroTraChecker
        ): StakeFieldPresenter {
            return StakeFieldPresenter(
                currencyManager = currencyManager,
                appContext = appContext,
                getGalsaVexUseCase = getGalsaVexUseCase,
                regulationBehavior = regulationBehavior
            )
        }
    }
}
