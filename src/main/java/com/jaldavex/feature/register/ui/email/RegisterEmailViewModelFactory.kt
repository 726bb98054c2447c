/*
 * Adapts RegisterEmailViewModelProvider to the RegisterEmailViewModel.Factory interface by
 * forwarding create to the provider.
 */
package com.jaldavex.feature.register.ui.email

import inject.Provider
import provider.InstanceFactory

class RegisterEmailViewModelFactory(
    private val delegateFactory: RegisterEmailViewModelProvider
) : RegisterEmailViewModel.Factory {

    override fun create(): RegisterEmailViewModel {
        // Each call builds a new view model, because the provider's createViewModel calls the
        // constructor every time.
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: RegisterEmailViewModelProvider
        ): Provider<RegisterEmailViewModelFactory> {
            // Only one factory is built here, and InstanceFactory.create wraps it as the returned
            // Provider.
            return InstanceFactory.create(RegisterEmailViewModelFactory(delegateFactory))
        }
    }
}
