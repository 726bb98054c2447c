/*
 * Adapts the delegate to the ForgotPasswordConfirmViewModel.Factory interface. Its create forwards
 * the SavedStateHandle to the delegate, which resolves the dependencies and builds the view model.
 */
package com.jaldavex.login.forgotpassword

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class ForgotPasswordConfirmViewModelFactory(
    private val delegateFactory: ForgotPasswordConfirmViewModelFactoryDelegate,
) : ForgotPasswordConfirmViewModel.Factory {

    /**
     * Each call yields a new view model, constructed by the delegate.
     */
    override fun create(savedStateHandle: SavedStateHandle): ForgotPasswordConfirmViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        // Wraps a factory around the delegate as a fixed instance provider
        @JvmStatic
        fun create(delegateFactory: ForgotPasswordConfirmViewModelFactoryDelegate): Provider<ForgotPasswordConfirmViewModel.Factory> {
            return InstanceFactory.create(ForgotPasswordConfirmViewModelFactory(delegateFactory))
        }
    }
}
