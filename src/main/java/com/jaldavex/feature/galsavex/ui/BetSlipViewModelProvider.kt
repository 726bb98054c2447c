/*
 * Adapts a BetSlipViewModelFactory to BetSlipViewModel.ViewAction, so each get() is forwarded to
 * the factory's createViewModel.
 */
package com.jaldavex.feature.galsavex.ui

import dagger.internal.InstanceFactory
import javax.inject.Provider

class BetSlipViewModelProvider(
    private val delegateFactory: BetSlipViewModelFactory
) : BetSlipViewModel.ViewAction {

    override fun get(): BetSlipViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {

        @JvmStatic
        fun provideFactory(delegateFactory: BetSlipViewModelFactory): Provider<BetSlipViewModel.ViewAction> {
            // InstanceFactory wraps one provider object, so every Provider.get() returns that same
            // adapter.
            return InstanceFactory.create(BetSlipViewModelProvider(delegateFactory))
        }
    }
}
