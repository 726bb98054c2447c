/*
 * Adapts MissionClaimViewModelFactory to the MissionClaimViewModel.Factory interface by forwarding
 * each create call with its SavedStateHandle. The companion create wraps one such adapter in a
 * Provider through InstanceFactory.
 */
package com.jaldavex.mission.ui.claim

import androidx.lifecycle.SavedStateHandle
import inject.Provider
import provider.InstanceFactory

class MissionClaimViewModelProviderImpl(
    private val delegateFactory: MissionClaimViewModelFactory,
) : MissionClaimViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): MissionClaimViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: MissionClaimViewModelFactory): Provider<MissionClaimViewModel.Factory> {
            return InstanceFactory.create(MissionClaimViewModelProviderImpl(delegateFactory))
        }
    }
}
