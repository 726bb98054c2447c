package com.jaldavex.feature.galsavex.ui.multiple

import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Adapts the concrete factory to MultipleGalsaVexPresenter.Factory, so consumers depend only on
 * that interface.
 */
class DelegatingPresenterFactory(
    private val delegateFactory: MultipleGalsaVexPresenterFactory
) : MultipleGalsaVexPresenter.Factory {

    override fun create(galsaVexViewModel: GalsaVexViewModel): MultipleGalsaVexPresenter {
        return delegateFactory.createPresenter(galsaVexViewModel)
    }

    companion object {
        // Wraps a single factory instance in a provider.
        @JvmStatic
        fun provide(
            delegateFactory: MultipleGalsaVexPresenterFactory
        ): Provider<MultipleGalsaVexPresenter.Factory> {
            // InstanceFactory returns this same wrapper on every get(), so all requests share one
            // wrapper and one delegate.
            return InstanceFactory.create(DelegatingPresenterFactory(delegateFactory))
        }
    }
}
