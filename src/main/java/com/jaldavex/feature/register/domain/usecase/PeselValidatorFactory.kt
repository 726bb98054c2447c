/*
 * Implements Dagger's Factory for PeselValidator, holding providers for the Context and
 * AcquisitionService; create only wraps those providers, and newInstance builds a validator from
 * ready instances.
 */
package com.jaldavex.feature.register.domain.usecase

import acquisition.service.AcquisitionService
import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class PeselValidatorFactory(
    private val appContext: Provider<Context>,
    private val registerRepository: Provider<AcquisitionService>
) : Factory<PeselValidator> {

    /**
     * Resolves both providers and constructs a new PeselValidator through newInstance on every
     * call; no instance is cached here.
     */
    override fun get(): PeselValidator {
        return newInstance(
            appContext.get(),
            registerRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            registerRepository: Provider<AcquisitionService>
        ): PeselValidatorFactory {
            return PeselValidatorFactory(
                appContext,
                registerRepository
            )
        }

        fun newInstance(appContext: Context, registerRepository: AcquisitionService): PeselValidator {
            return PeselValidator(
                appContext,
                registerRepository
            )
        }
    }
}
