/*
 * Adapts the delegate factory to the view model's ViewAction interface, whose create takes a
 * SavedStateHandle. createFactory wraps one adapter instance in a Dagger InstanceFactory, so every
 * get() on that provider returns the same adapter.
 */
package com.jaldavex.login.forgotpassword

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class ForgotPasswordRequestViewModelFactoryImpl(
    private val delegateFactory: ForgotPasswordRequestViewModelDelegateFactory,
) : ForgotPasswordRequestViewModel.ViewAction {
    override fun create(savedStateHandle: SavedStateHandle): ForgotPasswordRequestViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun createFactory(
            delegateFactory: ForgotPasswordRequestViewModelDelegateFactory,
        ): Provider<ForgotPasswordRequestViewModelFactoryImpl> =
            InstanceFactory.create(ForgotPasswordRequestViewModelFactoryImpl(delegateFactory))
    }
}
