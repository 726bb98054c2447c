/*
 * Factory that builds a RegisterLastnameReducer, reading the Context from its provider on each get
 * call, so every call returns a new reducer.
 */
package com.jaldavex.feature.register.ui.name

import android.content.Context
import factory.Factory
import provider.Provider

class RegisterLastnameReducerProvider(
    private val context: Provider<Context>,
) : Factory<RegisterLastnameReducer> {
    override fun get(): RegisterLastnameReducer =
        newInstance(context.get())

    companion object {
        @JvmStatic
        fun create(context: Provider<Context>): RegisterLastnameReducerProvider =
            RegisterLastnameReducerProvider(context)

        // Builds straight from a Context, without a provider.
        fun newInstance(context: Context): RegisterLastnameReducer =
            RegisterLastnameReducer(context)
    }
}
