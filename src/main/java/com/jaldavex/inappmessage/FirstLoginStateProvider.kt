/*
 * Dagger factory for FirstLoginState. It holds a Provider of the logged-in use case, and each
 * get() resolves that Provider and wraps the result in a new state object, so nothing is cached
 * here.
 */
package com.jaldavex.inappmessage

import com.jaldavex.feature.login.domain.usecase.login.IsLoggedInUseCase
import dagger.internal.Factory
import javax.inject.Provider

class FirstLoginStateProvider(private val getFirstLoginStateUseCase: Provider<IsLoggedInUseCase>) : Factory<FirstLoginState> {
    companion object {
        @JvmStatic
        fun create(getFirstLoginStateUseCase: Provider<IsLoggedInUseCase>) = FirstLoginStateProvider(getFirstLoginStateUseCase)

        fun createState(getFirstLoginStateUseCase: IsLoggedInUseCase) = FirstLoginState(getFirstLoginStateUseCase)
    }

    override fun get(): FirstLoginState = createState(getFirstLoginStateUseCase.get())
}
