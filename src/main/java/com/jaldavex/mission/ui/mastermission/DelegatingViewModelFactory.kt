/*
 * Adapts a MasterMissionViewModelDelegateFactory to the MasterMissionViewModel.Host interface:
 * each create call passes its SavedStateHandle to the delegate and returns the new view model the
 * delegate builds.
 */
package com.jaldavex.mission.ui.mastermission

import androidx.lifecycle.SavedStateHandle

class DelegatingViewModelFactory(
    private val delegateFactory: MasterMissionViewModelDelegateFactory,
) : MasterMissionViewModel.Host {

    override fun create(savedStateHandle: SavedStateHandle): MasterMissionViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        // Wraps a single instance of this factory in a provider.
        @JvmStatic
        fun create(delegateFactory: MasterMissionViewModelDelegateFactory): javax.inject.Provider<MasterMissionViewModel.Host> {
            // The returned provider hands back this same factory object on every get.
            return dagger.internal.InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
        }
    }
}
