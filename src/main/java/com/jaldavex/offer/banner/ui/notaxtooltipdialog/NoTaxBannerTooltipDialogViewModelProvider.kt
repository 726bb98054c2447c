/*
 * Builds tooltip view models from injected providers. createViewModel pulls a context and the
 * tax-type use case from the providers on each call and passes both to newInstance. The static
 * create method builds this provider from the two providers.
 */
package com.jaldavex.offer.banner.ui.notaxtooltipdialog

import android.content.Context
import com.jaldavex.offer.banner.domain.usecase.ObserveBannerTaxUseCase
import javax.inject.Provider

class NoTaxBannerTooltipDialogViewModelProvider(
    appContext: Provider<Context>,
    getNoTaxOperationUseCase: Provider<ObserveBannerTaxUseCase>,
) {

    private val appContextProvider = appContext
    private val useCaseProvider = getNoTaxOperationUseCase

    /**
     * The providers are read on every call rather than once at construction, so each view model
     * gets whatever the providers return at that moment.
     */
    fun createViewModel(): NoTaxBannerTooltipDialogViewModel {
        val appContext = appContextProvider.get()
        val getNoTaxOperationUseCase = useCaseProvider.get()
        return newInstance(appContext, getNoTaxOperationUseCase)
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getNoTaxOperationUseCase: Provider<ObserveBannerTaxUseCase>,
        ): NoTaxBannerTooltipDialogViewModelProvider =
            NoTaxBannerTooltipDialogViewModelProvider(appContext, getNoTaxOperationUseCase)

        /**
         * Direct constructor call for when the context and use case are already at hand, without
         * going through providers.
         */
        fun newInstance(
            appContext: Context,
            getNoTaxOperationUseCase: ObserveBannerTaxUseCase,
        ): NoTaxBannerTooltipDialogViewModel =
            NoTaxBannerTooltipDialogViewModel(appContext, getNoTaxOperationUseCase)
    }
}
