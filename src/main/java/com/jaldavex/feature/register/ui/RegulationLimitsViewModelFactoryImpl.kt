/*
 * Adapts RegulationLimitsViewModelFactory to the RegulationLimitsViewModel.Factory interface by
 * forwarding create to createViewModel, and exposes that adapter through a Provider.
 */
package com.jaldavex.feature.register.ui

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.limits.ui.basic.pl.PlBasicLimitsViewModel
import inject.Provider
import provider.InstanceFactory

class RegulationLimitsViewModelFactoryImpl(
    private val delegateFactory: RegulationLimitsViewModelFactory,
) : RegulationLimitsViewModel.Factory {
    /**
     * Both runtime arguments pass straight through, and every injected dependency comes from the
     * delegate's providers.
     */
    public override fun create(savedStateHandle: SavedStateHandle,
            plBasicLimitsViewModel: PlBasicLimitsViewModel): RegulationLimitsViewModel =
            delegateFactory.createViewModel(savedStateHandle, plBasicLimitsViewModel)

    public companion object {
        // A single adapter is built around the given delegate and handed to
        // InstanceFactory.create.
        @JvmStatic
        public fun provideFactory(delegateFactory: RegulationLimitsViewModelFactory):
                Provider<RegulationLimitsViewModel.Factory> =
                        InstanceFactory.create(RegulationLimitsViewModelFactoryImpl(delegateFactory))
    }
}
