/*
 * Adapts BetSlipSystemFactory to SystemBetPresenter.SystemBetPresenterFactory. create forwards the
 * view model to the delegate, and createFactory wraps one adapter in a Dagger InstanceFactory,
 * whose get() returns that same instance every time.
 */
package com.jaldavex.feature.galsavex.ui.system

import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

class BetSlipSystemPresenterFactory(
    private val delegateFactory: BetSlipSystemFactory,
) : SystemBetPresenter.SystemBetPresenterFactory {

    override fun create(viewModel: BetSlipViewModel): SystemBetPresenter =
        delegateFactory.createPresenter(viewModel)

    companion object {
        @JvmStatic
        fun createFactory(delegateFactory: BetSlipSystemFactory): Provider<BetSlipSystemPresenterFactory> =
            InstanceFactory.create(BetSlipSystemPresenterFactory(delegateFactory))
    }
}
