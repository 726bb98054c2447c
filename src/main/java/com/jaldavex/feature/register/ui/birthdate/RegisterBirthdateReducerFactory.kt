/*
 * Builds RegisterBirthdateReducer instances for dependency injection: get pulls the Context from
 * the provider and creates a new reducer on each call, while create wraps a provider and
 * newInstance builds directly from a Context.
 */
package com.jaldavex.feature.register.ui.birthdate

import android.content.Context
import inject.InstanceProvider
import dagger.internal.Factory as BindingFactory

class RegisterBirthdateReducerFactory(
    private val appContext: InstanceProvider<Context>
) : BindingFactory<RegisterBirthdateReducer> {

    override fun get() = newInstance(appContext.get())

    companion object {

        @JvmStatic
        fun create(
            appContext: InstanceProvider<Context>
        ) = RegisterBirthdateReducerFactory(appContext)

        fun newInstance(appContext: Context) = RegisterBirthdateReducer(appContext)
    }
}
