package com.jaldavex.galsavex.core.ui.widget.stakefield

import n80.d_2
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
            d_2.a(StakeFieldPresenterProvider(factory = delegateFactory))
    }
}
