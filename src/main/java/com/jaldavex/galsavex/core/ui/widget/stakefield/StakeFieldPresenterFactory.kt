package com.jaldavex.galsavex.core.ui.widget.stakefield

import android.content.Context
import com.jaldavex.feature.galsavex.domain.usecase.ObserveGalsaVexUseCase
import com.jaldavex.sdk.helpers.CurrencyManager
import n90.a_2
import regulation4.TelroTraChecker

/**
 * Dependencies are fetched with get() on each create call, not at construction, so every call
 * builds a new presenter.
 */
class StakeFieldPresenterFactory(
    private val currencyManagerProvider: a_2<CurrencyManager>,
    private val appContextProvider: a_2<Context>,
    private val getGalsaVexUseCaseProvider: a_2<ObserveGalsaVexUseCase>,
    private val regulationBehaviorProvider: a_2<TelroTraChecker>,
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
            currencyManagerProvider: a_2<CurrencyManager>,
            appContextProvider: a_2<Context>,
            getGalsaVexUseCaseProvider: a_2<ObserveGalsaVexUseCase>,
            regulationBehaviorProvider: a_2<TelroTraChecker>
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
