/*
 * Supplies ValidateAddressUseCase to the injection framework. The static create stores the Context
 * and RegulationConfig providers, and get later resolves both to build a new use case.
 */
package com.jaldavex.address.domain.usecase

import android.content.Context
import inject.Factory
import provider.Provider
import regulation2.RegulationConfig

internal class ValidateAddressUseCaseFactory(
    private val appContextProvider: Provider<Context>,
    private val addressRegulationBehaviorProvider: Provider<RegulationConfig>,
) : Factory<ValidateAddressUseCase> {
    /**
     * Both providers are resolved on every call, and the use case reads the regulation's pattern
     * only in its own constructor.
     */
    override fun get(): ValidateAddressUseCase {
        return newInstance(
            appContextProvider.get(),
            addressRegulationBehaviorProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            addressRegulationBehavior: Provider<RegulationConfig>,
        ): ValidateAddressUseCaseFactory {
            return ValidateAddressUseCaseFactory(appContext, addressRegulationBehavior)
        }

        fun newInstance(
            appContext: Context,
            addressRegulationBehavior: RegulationConfig,
        ): ValidateAddressUseCase {
            return ValidateAddressUseCase(appContext, addressRegulationBehavior)
        }
    }
}
