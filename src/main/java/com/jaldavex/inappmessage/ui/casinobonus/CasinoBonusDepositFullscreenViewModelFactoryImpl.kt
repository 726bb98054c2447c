package com.jaldavex.inappmessage.ui.casinobonus

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import n90.a_2

class CasinoBonusDepositFullscreenViewModelFactoryImpl(
    private val delegateFactory: CasinoBonusDepositFullscreenViewModelDelegateFactory,
) : CasinoBonusDepositFullscreenViewModel.ViewModelFactory {
    companion object {
        @JvmStatic
        fun create(
            delegateFactory: CasinoBonusDepositFullscreenViewModelDelegateFactory,
        ): a_2<CasinoBonusDepositFullscreenViewModel.ViewModelFactory> {
            // One factory instance is wrapped here, so every create call shares the same delegate.
            return InstanceFactory.create(CasinoBonusDepositFullscreenViewModelFactoryImpl(delegateFactory))
        }
    }

    /**
     * Each call returns a new ViewModel bound to the handle passed in.
     */
    override fun create(savedStateHandle: SavedStateHandle): CasinoBonusDepositFullscreenViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }
}
