package com.jaldavex.feature.galsavex.ui.pelmevo

import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Adapts PelmeVoPresenterFactory to the PelmeVoPresenter.Factory interface by forwarding each call
 * to delegateFactory.get.
 */
class PelmeVoPresenterFactory_Factory(
    private val delegateFactory: PelmeVoPresenterFactory,
) : PelmeVoPresenter.Factory {
    override fun create(
        betSlipViewModel: BetSlipViewModel,
    ): PelmeVoPresenter {
        return delegateFactory.get(betSlipViewModel)
    }

    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: PelmeVoPresenterFactory,
        ): Provider<PelmeVoPresenter.Factory> {
            // InstanceFactory wraps this single adapter, so the Provider returns the same object
            // on every get().
            return InstanceFactory.create(PelmeVoPresenterFactory_Factory(delegateFactory))
        }
    }
}
