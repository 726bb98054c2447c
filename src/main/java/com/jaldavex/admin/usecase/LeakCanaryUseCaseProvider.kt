/*
 * Supplies SetLeakCanaryEnabledUseCase instances backed by a provider of LeakCanarySettings.
 * Construction and create only keep the provider. get resolves the settings and passes them to
 * newInstance, so each use case writes through whatever settings the provider returns at that
 * moment.
 */
package com.jaldavex.admin.usecase

import factory.DependencyFactory
import app.leakcanary.LeakCanarySettings
import provider.DependencyProvider

/**
 *
 * A class helper to instantiate LeakCanaryUseCase classes easily.
 *
 */
class LeakCanaryUseCaseProvider(
    private val leakCanaryRepository: DependencyProvider<LeakCanarySettings>
) : DependencyFactory<SetLeakCanaryEnabledUseCase> {

    override fun get(): SetLeakCanaryEnabledUseCase {
        return newInstance(
            leakCanaryRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            leakCanaryRepository: DependencyProvider<LeakCanarySettings>
        ): LeakCanaryUseCaseProvider {
            return LeakCanaryUseCaseProvider(
                    leakCanaryRepository
            )
        }

        /**
         * Direct path for callers that already hold the settings.
         */
        fun newInstance(
            leakCanaryRepository: LeakCanarySettings
        ): SetLeakCanaryEnabledUseCase {
            return SetLeakCanaryEnabledUseCase(
                    leakCanaryRepository
            )
        }
    }
}
