/*
 * Adapts NoTaxBannerTooltipDialogViewModelProvider to the view model's Factory interface. Each
 * create call is passed through to the provider, which builds a new view model.
 */
package com.jaldavex.offer.banner.ui.notaxtooltipdialog

import dagger.internal.InstanceFactory
import javax.inject.Provider

class NoTaxBannerTooltipDialogViewModelFactoryImpl(
    private val delegateFactory: NoTaxBannerTooltipDialogViewModelProvider,
) : NoTaxBannerTooltipDialogViewModel.Factory {

    override fun create(): NoTaxBannerTooltipDialogViewModel =
        delegateFactory.createViewModel()

    companion object {
        // Wraps a single factory in a Dagger InstanceFactory, so every get on the returned
        // Provider yields that same factory object.
        @JvmStatic
        fun createProvider(
            delegateFactory: NoTaxBannerTooltipDialogViewModelProvider,
        ): Provider<NoTaxBannerTooltipDialogViewModel.Factory> = InstanceFactory.create(
            NoTaxBannerTooltipDialogViewModelFactoryImpl(
                delegateFactory = delegateFactory,
            ),
        )
    }
}
