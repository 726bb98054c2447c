/*
 * Adapts the provider factory to the view model factory interface that the banner view has
 * injected. Each create call builds a fresh view model, while createProvider wraps one adapter
 * instance in a Dagger InstanceFactory that returns that same adapter on every get.
 */
package com.jaldavex.mission.ui.banners

import dagger.internal.InstanceFactory
import javax.inject.Provider

class MissionBannerViewModelFactoryImpl(
    private val delegateFactory: MissionBannerViewModelProviderFactory
) : MissionBannerViewModel.MissionBannerViewModelFactory {

    override fun create(): MissionBannerViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun createProvider(
            delegateFactory: MissionBannerViewModelProviderFactory
        ): Provider<MissionBannerViewModel.MissionBannerViewModelFactory> {
            return InstanceFactory.create<MissionBannerViewModel.MissionBannerViewModelFactory>(
                MissionBannerViewModelFactoryImpl(delegateFactory)
            )
        }
    }
}
