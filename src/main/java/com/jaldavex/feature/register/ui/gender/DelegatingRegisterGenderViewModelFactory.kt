/*
 * Adapts a RegisterGenderViewModelFactory to RegisterGenderViewModel.Dependencies, so each
 * create() call builds a new view model through the delegate.
 */
package com.jaldavex.feature.register.ui.gender

import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingRegisterGenderViewModelFactory(private val delegateFactory: RegisterGenderViewModelFactory) :
    RegisterGenderViewModel.Dependencies {
    override fun create(): RegisterGenderViewModel = delegateFactory.createViewModel()

    companion object {
        // Dagger's InstanceFactory hands back this one adapter on every get().
        @JvmStatic
        fun provideFactory(delegateFactory: RegisterGenderViewModelFactory): Provider<RegisterGenderViewModel.Dependencies> =
            InstanceFactory.create(DelegatingRegisterGenderViewModelFactory(delegateFactory))
    }
}
