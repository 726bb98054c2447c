package com.jaldavex.galsavex.core.ui.widget.stakefield

import dagger.internal.InstanceFactory
import n90.a_2

class StakeFieldPresenterProvider
constructor(
    private val factory: StakeFieldPresenterFactory
) : StakeFieldPresenter.PresenterProvider {
    // Each call returns a new presenter built by the factory.
    override fun createPresenter(): StakeFieldPresenter {
        return factory.create()
    }

    companion object {
        @JvmStatic
        fun provide(delegateFactory: StakeFieldPresenterFactory): a_2<StakeFieldPresenterProvider> =
            InstanceFactory.create(StakeFieldPresenterProvider(factory = delegateFactory))
    }
}
