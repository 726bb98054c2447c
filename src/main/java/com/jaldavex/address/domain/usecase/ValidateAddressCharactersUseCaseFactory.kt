/*
 * Supplies ValidateAddressCharactersUseCase to the injection framework. get resolves the Context
 * provider each time and builds a new use case through newInstance, while the static create only
 * wraps the provider.
 */
package com.jaldavex.address.domain.usecase

import android.content.Context
import inject.Factory
import provider.Provider

internal class ValidateAddressCharactersUseCaseFactory(
    private val appContextProvider: Provider<Context>,
) : Factory<ValidateAddressCharactersUseCase> {
    override fun get(): ValidateAddressCharactersUseCase {
        return newInstance(
            appContextProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): ValidateAddressCharactersUseCaseFactory {
            return ValidateAddressCharactersUseCaseFactory(appContext)
        }

        fun newInstance(appContext: Context): ValidateAddressCharactersUseCase {
            return ValidateAddressCharactersUseCase(appContext)
        }
    }
}
