/*
 * Adapts ReferralQrCodeViewModelFactory to the ReferralQrCodeActivityViewModel.Factory interface
 * that the activity injects, and hands each SavedStateHandle unchanged to the delegate. The
 * companion wraps one adapter in a Provider.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * [ReferralQrCodeActivityViewModel.Factory] implementation delegating to [ReferralQrCodeViewModelFactory].
 */
internal class DelegatingViewModelFactory(
    private val delegateFactory: ReferralQrCodeViewModelFactory
) : ReferralQrCodeActivityViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle) = delegateFactory.create(savedStateHandle)

    companion object {
        @JvmStatic
        fun create(delegateFactory: ReferralQrCodeViewModelFactory): Provider<ReferralQrCodeActivityViewModel.Factory> {
            // InstanceFactory returns this same adapter on every get().
            return InstanceFactory.create<ReferralQrCodeActivityViewModel.Factory>(DelegatingViewModelFactory(delegateFactory))
        }
    }
}
