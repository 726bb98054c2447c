/*
 * Dagger factory that builds ValidateAddressLineUseCase, calling get() on the Context provider
 * every time get() is called; create wraps a provider, and newInstance calls the constructor
 * directly.
 */
package com.jaldavex.address.domain.usecase

import android.content.Context
import dagger.internal.Factory
import provider.Provider

class ValidateAddressLineUseCase_Factory(private val appContext: Provider<Context>) : Factory<ValidateAddressLineUseCase> {
    override fun get(): ValidateAddressLineUseCase {
        return newInstance(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): ValidateAddressLineUseCase_Factory = ValidateAddressLineUseCase_Factory(appContext)

        fun newInstance(appContext: Context): ValidateAddressLineUseCase = ValidateAddressLineUseCase(appContext)
    }
}
