/*
 * Supplies PasswordValidationStateMapper instances to the injection framework. On each get call it
 * reads a Context from the Provider and builds a fresh mapper.
 */
package com.jaldavex.compose.widget.password

import android.content.Context
import inject.Provider as InjectProvider
import provider.Provider

class PasswordValidationStateMapperProvider(
    private val appContextProvider: Provider<Context>
) : InjectProvider<PasswordValidationStateMapper> {

    override fun get(): PasswordValidationStateMapper =
        createMapper(
            appContext = appContextProvider.get()
        )

    companion object {
        @JvmStatic
        fun create(
            appContextProvider: Provider<Context>
        ): PasswordValidationStateMapperProvider =
            PasswordValidationStateMapperProvider(
                appContextProvider = appContextProvider
            )

        // Builds a mapper directly when a Context is already at hand; get delegates here.
        fun createMapper(
            appContext: Context,
        ): PasswordValidationStateMapper =
            PasswordValidationStateMapper(
                appContext = appContext
            )
    }
}
