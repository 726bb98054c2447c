/*
 * Dagger factory for RegisterOptinViewStateFactory. get() resolves the context provider and passes
 * the result to createViewStateFactory, so each get() returns a new view state factory. The static
 * create only wraps the provider.
 */
package com.jaldavex.feature.register.ui.optin

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class RegisterOptinViewStateFactoryProvider(
    private val appContext: Provider<Context>,
) : Factory<RegisterOptinViewStateFactory> {

    override fun get(): RegisterOptinViewStateFactory {
        return createViewStateFactory(
            appContext.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
        ): RegisterOptinViewStateFactoryProvider =
            RegisterOptinViewStateFactoryProvider(
                appContext = appContext,
            )

        /**
         * Builds the factory directly from a Context that is already at hand, without going
         * through a provider.
         */
        fun createViewStateFactory(
            appContext: Context,
        ): RegisterOptinViewStateFactory =
            RegisterOptinViewStateFactory(
                appContext = appContext,
            )
    }
}
