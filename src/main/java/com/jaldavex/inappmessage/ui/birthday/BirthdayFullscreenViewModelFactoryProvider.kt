/*
 * Adapts BirthdayFullscreenViewModelFactory to the view model's nested Factory interface by
 * forwarding create to createViewModel. createProvider wraps a single adapter in Dagger's
 * InstanceFactory, so every get() returns that same instance.
 */
package com.jaldavex.inappmessage.ui.birthday

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

public class BirthdayFullscreenViewModelFactoryProvider(
    private val delegateFactory: BirthdayFullscreenViewModelFactory,
) : BirthdayFullscreenViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): BirthdayFullscreenViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    public companion object {
        @JvmStatic
        public fun createProvider(
            delegateFactory: BirthdayFullscreenViewModelFactory,
        ): Provider<BirthdayFullscreenViewModel.Factory> =
            InstanceFactory.create<BirthdayFullscreenViewModel.Factory>(
                BirthdayFullscreenViewModelFactoryProvider(delegateFactory),
            )
    }
}
