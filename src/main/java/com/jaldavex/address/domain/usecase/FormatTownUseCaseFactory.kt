/*
 * Supplies FormatTownUseCase instances to the injection framework. get asks the provider for a
 * RegulationConfig on each call and hands it to newInstance, which builds a new use case each
 * time.
 */
package com.jaldavex.address.domain.usecase

import inject.Factory
import provider.Provider
import regulation2.RegulationConfig

internal class FormatTownUseCaseFactory(
    private val addressRegulationBehaviorProvider: Provider<RegulationConfig>
) : Factory<FormatTownUseCase> {
    override fun get(): FormatTownUseCase {
        return newInstance(addressRegulationBehaviorProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            addressRegulationBehavior: Provider<RegulationConfig>
        ): FormatTownUseCaseFactory {
            return FormatTownUseCaseFactory(addressRegulationBehavior)
        }

        fun newInstance(
            addressRegulationBehavior: RegulationConfig
        ): FormatTownUseCase {
            return FormatTownUseCase(addressRegulationBehavior)
        }
    }
}
