/*
 * Creates SetHardwareCapabilitiesUseCase instances from a stored FeatureCache provider.
 * Construction and create only keep the provider. Each get resolves a cache and passes it to
 * newInstance, so the overrides land in whichever cache the provider returns at that time.
 */
package com.jaldavex.admin.usecase

import factory.DependencyFactory
import app.feature.FeatureCache
import provider.DependencyProvider

/**
 *
 * A class helper to instantiate SetHardwareCapabilitiesUseCase classes easily.
 *
 */
class SetHardwareCapabilitiesUseCaseProvider(
    private val hardwareCapabilities: DependencyProvider<FeatureCache>
) : DependencyFactory<SetHardwareCapabilitiesUseCase> {

    /**
     * Returns a new use case on every call. Whether the cache is shared between them depends on
     * the provider.
     */
    override fun get(): SetHardwareCapabilitiesUseCase {
        return newInstance(
            hardwareCapabilities.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            hardwareCapabilities: DependencyProvider<FeatureCache>
        ): SetHardwareCapabilitiesUseCaseProvider {
            return SetHardwareCapabilitiesUseCaseProvider(
                    hardwareCapabilities
            )
        }

        fun newInstance(
            hardwareCapabilities: FeatureCache
        ): SetHardwareCapabilitiesUseCase {
            return SetHardwareCapabilitiesUseCase(
                    hardwareCapabilities
            )
        }
    }
}
