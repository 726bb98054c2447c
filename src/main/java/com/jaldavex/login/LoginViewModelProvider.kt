package com.jaldavex.login

import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Forwards createViewModel to the injected factory, exposing it as LoginViewModel.LoginEvents.
 */
class LoginViewModelProvider(
    private val delegateFactory: LoginViewModelFactory,
) : LoginViewModel.LoginEvents {
    override fun createViewModel() = delegateFactory.createViewModel()

    /**
     * InstanceFactory returns the same wrapper on every get(), so all callers share one delegate.
     */
    companion object {
        /**
         * @return a provider of a single LoginViewModelProvider wrapping [delegateFactory]
         */
        @JvmStatic
        fun createFactory(delegateFactory: LoginViewModelFactory): Provider<LoginViewModel.LoginEvents> =
            InstanceFactory.create(LoginViewModelProvider(delegateFactory))
    }
}
