/*
 * Builds StakeFieldPresenter instances from four injected Providers. Each call to create() calls
 * get() on every provider and passes the results to newInstance, which calls the constructor, so
 * every call yields a new presenter. The companion also offers a static factory method for the
 * factory itself.
 */
package com.jaldavex.galsavex.core.ui.widget.stakefield

import android.content.Context
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.sdk.helpers.CurrencyManager
import javax.inject.Provider
import regulation4.TelroTraChecker

class StakeFieldPresenterFactory(
    private val currencyManagerProvider: Provider<CurrencyManager>,
    private val appContextProvider: Provider<Context>,
    private val getBetSlipUseCaseProvider: Provider<ObserveBetSlipUseCase>,
    private val regulationBehaviorProvider: Provider<TelroTraChecker>,
) {
    /**
     * Resolves the dependencies at call time rather than when the factory is constructed.
     */
    fun create(): StakeFieldPresenter {
        return newInstance(
            currencyManager = currencyManagerProvider.get(),
            appContext = appContextProvider.get(),
            getBetSlipUseCase = getBetSlipUseCaseProvider.get(),
            regulationBehavior = regulationBehaviorProvider.get()
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers write StakeFieldPresenterFactory.create(...) without going
         * through Companion.
         */
        @JvmStatic
        fun create(
            currencyManagerProvider: Provider<CurrencyManager>,
            appContextProvider: Provider<Context>,
            getBetSlipUseCaseProvider: Provider<ObserveBetSlipUseCase>,
            regulationBehaviorProvider: Provider<TelroTraChecker>
        ): StakeFieldPresenterFactory {
            return StakeFieldPresenterFactory(
                currencyManagerProvider = currencyManagerProvider,
                appContextProvider = appContextProvider,
                getBetSlipUseCaseProvider = getBetSlipUseCaseProvider,
                regulationBehaviorProvider = regulationBehaviorProvider
            )
        }

        /**
         * Plain construction with already-resolved dependencies, shared by the instance create().
         */
        fun newInstance(
            currencyManager: CurrencyManager,
            appContext: Context,
            getBetSlipUseCase: ObserveBetSlipUseCase,
            regulationBehavior: TelroTraChecker
        ): StakeFieldPresenter {
            return StakeFieldPresenter(
                currencyManager = currencyManager,
                appContext = appContext,
                getBetSlipUseCase = getBetSlipUseCase,
                regulationBehavior = regulationBehavior
            )
        }
    }
}
