/*
 * Adapts RegularBannerViewModelFactory to the RegularBannerViewModelProvider interface that
 * RegularBannerView injects, so each get() creates a view model through the delegate.
 */
package com.jaldavex.mission.ui.banners.regulars

import dagger.internal.InstanceFactory
import javax.inject.Provider

class RegularBannerViewModelFactoryImpl constructor(
    private val delegateFactory: RegularBannerViewModelFactory
) :
    RegularBannerViewModel.RegularBannerViewModelProvider {

    override fun get(): RegularBannerViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: RegularBannerViewModelFactory
        ): Provider<RegularBannerViewModel.RegularBannerViewModelProvider> {
            // InstanceFactory wraps this single adapter, so the returned Provider always yields
            // the same adapter object.
            return InstanceFactory.create(
                RegularBannerViewModelFactoryImpl(delegateFactory)
            )
        }
    }
}
