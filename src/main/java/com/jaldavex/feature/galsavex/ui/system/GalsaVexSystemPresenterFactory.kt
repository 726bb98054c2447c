package com.jaldavex.feature.galsavex.ui.system

import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

class GalsaVexSystemPresenterFactory(
    private val delegateFactory: GalsaVexSystemFactory,
) : SystemBetPresenter.SystemBetPresenterFactory {

    /**
     * Every call delegates to the same wrapped factory, so each presenter gets freshly resolved
     * dependencies.
     */
    override fun create(viewModel: GalsaVexViewModel): SystemBetPresenter =
        delegateFactory.createPresenter(viewModel)

    companion object {
        // The wrapper is created once, and every get() on the returned Provider yields that same
        // instance.
        @JvmStatic
        fun createFactory(delegateFactory: GalsaVexSystemFactory): Provider<GalsaVexSystemPresenterFactory> =
            InstanceFactory.create(GalsaVexSystemPresenterFactory(delegateFactory))
    }
}
