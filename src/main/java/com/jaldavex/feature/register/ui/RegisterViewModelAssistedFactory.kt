/*
 * Implements RegisterViewModel.Factory by passing each SavedStateHandle to
 * RegisterViewModelDependencies, which builds the view model. providerOf wraps one such factory in
 * a Dagger Provider.
 */
package com.jaldavex.feature.register.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class RegisterViewModelAssistedFactory(
    private val delegateFactory: RegisterViewModelDependencies,
) : RegisterViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): RegisterViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {

        @JvmStatic
        fun providerOf(delegateFactory: RegisterViewModelDependencies): Provider<RegisterViewModelAssistedFactory> {
            // InstanceFactory hands back this same factory instance on every get().
            return InstanceFactory.create(RegisterViewModelAssistedFactory(delegateFactory))
        }
    }
}
