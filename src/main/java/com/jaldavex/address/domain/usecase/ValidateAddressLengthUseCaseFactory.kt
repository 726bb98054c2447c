/*
 * Supplies ValidateAddressLengthUseCase instances. get resolves the Context provider on every call
 * and builds a new use case through newInstance, while the static create only stores the provider.
 */
package com.jaldavex.address.domain.usecase

import android.content.Context
import inject.Factory
import provider.Provider

internal class ValidateAddressLengthUseCaseFactory(
    private val appContextProvider: Provider<Context>,
) : Factory<ValidateAddressLengthUseCase> {
    override fun get(): ValidateAddressLengthUseCase {
        return newInstance(
            appContextProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): ValidateAddressLengthUseCaseFactory {
            return ValidateAddressLengthUseCaseFactory(appContext)
        }

        fun newInstance(appContext: Context): ValidateAddressLengthUseCase {
            return ValidateAddressLengthUseCase(appContext)
        }
    }
}
