/*
 * Adapts ReferralActivityViewModelFactory to the assisted Factory interface, so each create() call
 * forwards to createViewModel.
 */
package com.jaldavex.feature.referral.ui.referral

import dagger.internal.InstanceFactory
import javax.inject.Provider

class ReferralActivityViewModelFactoryImpl(
    private val delegateFactory: ReferralActivityViewModelFactory
) : ReferralActivityViewModel.Factory {

    override fun create() =
        delegateFactory.createViewModel()

    companion object {
        // Wraps a single adapter in an InstanceFactory provider, which returns that same adapter
        // on every get().
        @JvmStatic
        fun provideFactory(delegateFactory: ReferralActivityViewModelFactory): Provider<ReferralActivityViewModel.Factory> =
            InstanceFactory.create(
                ReferralActivityViewModelFactoryImpl(
                    delegateFactory = delegateFactory
                )
            )
    }
}
