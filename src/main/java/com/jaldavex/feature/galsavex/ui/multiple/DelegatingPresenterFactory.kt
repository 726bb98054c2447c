package com.jaldavex.feature.galsavex.ui.multiple

import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Adapts the concrete factory to MultipleBetSlipPresenter.Factory, so consumers depend only on
 * that interface.
 */
class DelegatingPresenterFactory(
    private val delegateFactory: MultipleBetSlipPresenterFactory
) : MultipleBetSlipPresenter.Factory {

    override fun create(betSlipViewModel: BetSlipViewModel): MultipleBetSlipPresenter {
        return delegateFactory.createPresenter(betSlipViewModel)
    }

    companion object {
        // Wraps a single factory instance in a provider.
        @JvmStatic
        fun provide(
            delegateFactory: MultipleBetSlipPresenterFactory
        ): Provider<MultipleBetSlipPresenter.Factory> {
            // InstanceFactory returns this same wrapper on every get(), so all requests share one
            // wrapper and one delegate.
            return InstanceFactory.create(DelegatingPresenterFactory(delegateFactory))
        }
    }
}
