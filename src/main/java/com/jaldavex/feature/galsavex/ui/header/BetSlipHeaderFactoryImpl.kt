/*
 * Adapts BetSlipHeaderDelegateFactory to the BetSlipHeaderViewModel.Factory interface by
 * forwarding create to its createViewModel. createFactory wraps one adapter in an InstanceFactory,
 * whose get() returns that same adapter every time, while each create call still builds a fresh
 * view model.
 */
package com.jaldavex.feature.galsavex.ui.header

import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

class BetSlipHeaderFactoryImpl(
    private val delegateFactory: BetSlipHeaderDelegateFactory,
) : BetSlipHeaderViewModel.Factory {
    override fun create(
        mainHeaderViewModel: MainHeaderViewModel,
        betSlipViewModel: BetSlipViewModel,
    ) = delegateFactory.createViewModel(mainHeaderViewModel, betSlipViewModel)

    companion object {
        @JvmStatic
        fun createFactory(delegateFactory: BetSlipHeaderDelegateFactory): Provider<BetSlipHeaderViewModel.Factory> {
            return InstanceFactory.create<BetSlipHeaderViewModel.Factory>(
                BetSlipHeaderFactoryImpl(delegateFactory),
            )
        }
    }
}
