/*
 * Adapts StakeFieldPresenterFactory to PresenterProvider, so each createPresenter() call returns a
 * new presenter. provide wraps a single provider object in Dagger's InstanceFactory, which returns
 * that same object from every get().
 */
package com.jaldavex.galsavex.core.ui.widget.stakefield

import dagger.internal.InstanceFactory
import javax.inject.Provider

class StakeFieldPresenterProvider
constructor(
    private val factory: StakeFieldPresenterFactory
) : StakeFieldPresenter.PresenterProvider {
    override fun createPresenter(): StakeFieldPresenter {
        return factory.create()
    }

    companion object {
        @JvmStatic
        fun provide(delegateFactory: StakeFieldPresenterFactory): Provider<StakeFieldPresenterProvider> =
            InstanceFactory.create(StakeFieldPresenterProvider(factory = delegateFactory))
    }
}
