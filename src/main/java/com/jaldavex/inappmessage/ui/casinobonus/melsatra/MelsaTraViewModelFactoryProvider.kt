package com.jaldavex.inappmessage.ui.casinobonus.melsatra

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class MelsaTraViewModelFactoryProvider(
    private val delegateFactory: MelsaTraViewModelFactory
) : MelsaTraFullscreenViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): MelsaTraFullscreenViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object MelsaTraViewModelProviderCompanion {
        @JvmStatic
        fun asProvider(
            delegateFactory: MelsaTraViewModelFactory
        ): Provider<MelsaTraFullscreenViewModel.Factory> {
            // InstanceFactory returns this same wrapper from every get(), so all injections of the
            // Factory share one MelsaTraViewModelFactoryProvider.
            return InstanceFactory.create<MelsaTraFullscreenViewModel.Factory>(MelsaTraViewModelFactoryProvider(delegateFactory))
        }
    }
}
