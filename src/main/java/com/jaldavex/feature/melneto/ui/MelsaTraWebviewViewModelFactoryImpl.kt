package com.jaldavex.feature.melneto.ui

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.melneto.ui.MelsaTraWebviewViewModel.MelsaTraWebviewViewModelFactory
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Adapts the provider to the MelsaTraWebviewViewModelFactory interface by forwarding both
 * arguments unchanged.
 */
class MelsaTraWebviewViewModelFactoryImpl(
    private val delegateFactory: MelsaTraWebviewViewModelFactoryProvider,
) : MelsaTraWebviewViewModelFactory {
    override fun create(
        savedStateHandle: SavedStateHandle,
        analytics: MelneToCallbacks,
    ): MelsaTraWebviewViewModel = delegateFactory.createViewModel(savedStateHandle, analytics)

    /**
     * InstanceFactory wraps one instance, so every get() returns the same factory.
     */
    companion object {
        @JvmStatic
        fun create(
            delegateFactory: MelsaTraWebviewViewModelFactoryProvider,
        ): Provider<MelsaTraWebviewViewModelFactory> =
            InstanceFactory.create(MelsaTraWebviewViewModelFactoryImpl(delegateFactory))
    }
}
