package com.jaldavex.login

import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Forwards createViewModel to the injected factory, exposing it as LoginViewModel.Factory.
 */
class LoginViewModelProvider(
    private val delegateFactory: LoginViewModelFactory,
) : LoginViewModel.Factory {
    override fun create() = delegateFactory.createViewModel()

    /**
     * InstanceFactory returns the same wrapper on every get(), so all callers share one delegate.
     */
    companion object {
        /**
         * @return a provider of a single LoginViewModelProvider wrapping [delegateFactory]
         */
        @JvmStatic
        fun createFactory(delegateFactory: LoginViewModelFactory): Provider<LoginViewModel.Factory> =
            InstanceFactory.create(LoginViewModelProvider(delegateFactory))
    }
}
