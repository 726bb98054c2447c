/*
 * Adapts RegisterPeselViewModelFactory to RegisterPeselViewModel.Factory by forwarding create() to
 * createViewModel(). createProvider wraps one adapter in a Dagger InstanceFactory, so injection
 * receives that same instance.
 */
package com.jaldavex.feature.register.ui.pesel

import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class RegisterPeselViewModelFactoryImpl(
    private val delegateFactory: RegisterPeselViewModelFactory,
) : RegisterPeselViewModel.Factory {

    override fun create(): RegisterPeselViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun createProvider(delegateFactory: RegisterPeselViewModelFactory): Provider<RegisterPeselViewModel.Factory> =
            InstanceFactory.create(RegisterPeselViewModelFactoryImpl(delegateFactory))
    }
}
