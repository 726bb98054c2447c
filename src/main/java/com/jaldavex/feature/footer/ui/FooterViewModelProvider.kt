/*
 * Adapts FooterViewModelFactory to FooterViewModel.FooterView and exposes one adapter as a Dagger
 * Provider.
 */
package com.jaldavex.feature.footer.ui

import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Implementation of [FooterViewModel.FooterView] that delegates creation to [FooterViewModelFactory].
 */
class FooterViewModelProvider(
    private val delegateFactory: FooterViewModelFactory,
) : FooterViewModel.FooterView {
    override fun create(): FooterViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: FooterViewModelFactory): Provider<FooterViewModelProvider> {
            // InstanceFactory returns this same adapter from every get(); each create() call still
            // builds a new view model.
            return InstanceFactory.create(
                FooterViewModelProvider(delegateFactory)
            )
        }
    }
}
