/*
 * Adapts a RegisterPromoViewModelFactory to the RegisterPromoViewModel.Factory interface by
 * forwarding create() to createViewModel(). The companion wraps one adapter in a Dagger Provider
 * that hands back that same instance.
 */
package com.jaldavex.feature.register.ui.promo

import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingRegisterPromoViewModelFactory(
    private val delegateFactory: RegisterPromoViewModelFactory
) : RegisterPromoViewModel.Factory {
    override fun create(): RegisterPromoViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(delegateFactory: RegisterPromoViewModelFactory): Provider<RegisterPromoViewModel.Factory> {
            return InstanceFactory.create(DelegatingRegisterPromoViewModelFactory(delegateFactory))
        }
    }
}
