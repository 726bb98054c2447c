/*
 * Implements the view model's ViewModelFactory by forwarding create(savedStateHandle) to the
 * delegate factory. The static create wraps a single instance in Dagger's InstanceFactory, so the
 * returned Provider gives back that same factory object on every get().
 */
package com.jaldavex.inappmessage.ui.casinobonus

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class CasinoBonusDepositFullscreenViewModelFactoryImpl(
    private val delegateFactory: CasinoBonusDepositFullscreenViewModelDelegateFactory,
) : CasinoBonusDepositFullscreenViewModel.ViewModelFactory {
    companion object {
        @JvmStatic
        fun create(
            delegateFactory: CasinoBonusDepositFullscreenViewModelDelegateFactory,
        ): Provider<CasinoBonusDepositFullscreenViewModel.ViewModelFactory> {
            return InstanceFactory.create(CasinoBonusDepositFullscreenViewModelFactoryImpl(delegateFactory))
        }
    }

    override fun create(savedStateHandle: SavedStateHandle): CasinoBonusDepositFullscreenViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }
}
