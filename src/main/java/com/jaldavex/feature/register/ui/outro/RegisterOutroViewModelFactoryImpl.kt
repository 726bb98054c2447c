/*
 * Implements RegisterOutroViewModel.Factory by delegating create to
 * RegisterOutroViewModelCreator.createViewModel. createFactoryProvider wraps one such
 * implementation in a Dagger InstanceFactory, so the returned Provider hands back that same
 * factory object on every get().
 */
package com.jaldavex.feature.register.ui.outro

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class RegisterOutroViewModelFactoryImpl(
    private val delegateFactory: RegisterOutroViewModelCreator,
) : RegisterOutroViewModel.Factory {

    override fun create(
        savedStateHandle: SavedStateHandle,
    ) = delegateFactory.createViewModel(savedStateHandle = savedStateHandle)

    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: RegisterOutroViewModelCreator,
        ): Provider<RegisterOutroViewModel.Factory> =
            InstanceFactory.create<RegisterOutroViewModel.Factory>(RegisterOutroViewModelFactoryImpl(delegateFactory))
    }
}
