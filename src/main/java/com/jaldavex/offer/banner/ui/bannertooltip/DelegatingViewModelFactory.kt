/*
 * Adapts BannerTooltipViewModelFactory to the BannerTooltipViewModel.ViewModelFactory interface by
 * forwarding create. It wraps one such adapter in a Dagger InstanceFactory, so every get on that
 * Provider returns the same adapter.
 */
package com.jaldavex.offer.banner.ui.bannertooltip

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingViewModelFactory(
    private val delegateFactory: BannerTooltipViewModelFactory
) : BannerTooltipViewModel.ViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle) =
        delegateFactory.create(savedStateHandle)

    companion object {

        @JvmStatic
        fun createProvider(
            delegateFactory: BannerTooltipViewModelFactory
        ): Provider<BannerTooltipViewModel.ViewModelFactory> {
            return InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
        }
    }
}
