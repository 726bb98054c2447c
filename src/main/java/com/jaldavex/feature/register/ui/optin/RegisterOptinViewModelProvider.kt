/*
 * Adapts RegisterOptinViewModelFactory to RegisterOptinViewModel.ViewModelFactory by delegating
 * create() to its get(). The static create wraps a single adapter in a Dagger InstanceFactory,
 * whose get always returns that one instance.
 */
package com.jaldavex.feature.register.ui.optin

import dagger.internal.InstanceFactory
import javax.inject.Provider

class RegisterOptinViewModelProvider(
    private val delegateFactory: RegisterOptinViewModelFactory,
) : RegisterOptinViewModel.ViewModelFactory {

    override fun create(): RegisterOptinViewModel =
        delegateFactory.get()

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: RegisterOptinViewModelFactory,
        ): Provider<RegisterOptinViewModel.ViewModelFactory> =
            InstanceFactory.create(RegisterOptinViewModelProvider(delegateFactory))
    }
}
