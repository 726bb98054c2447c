/*
 * Adapts a RegisterGodfatherViewModelFactory to the RegisterGodfatherViewModel.Factory interface
 * by passing create straight through, and provideFactory wraps one such adapter in an
 * InstanceFactory provider.
 */
package com.jaldavex.feature.register.ui.godfather

import inject.Provider
import provider.InstanceFactory

class RegisterGodfatherViewModelFactoryImpl(
    private val delegateFactory: RegisterGodfatherViewModelFactory,
) : RegisterGodfatherViewModel.Factory {
    override fun create(): RegisterGodfatherViewModel {
        return delegateFactory.create()
    }

    companion object {
        @JvmStatic
        fun provideFactory(delegateFactory: RegisterGodfatherViewModelFactory): Provider<RegisterGodfatherViewModel.Factory> {
            return InstanceFactory.create(RegisterGodfatherViewModelFactoryImpl(delegateFactory))
        }
    }
}
