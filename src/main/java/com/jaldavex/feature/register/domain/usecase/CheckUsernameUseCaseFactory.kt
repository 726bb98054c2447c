/*
 * A Dagger Factory that builds CheckUsernameUseCase from three providers. Code that has providers
 * uses create and get, and code that already holds the instances calls newInstance directly.
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import acquisition.service.AcquisitionService
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than instances, so each dependency is resolved only when get is called.
 */
internal class CheckUsernameUseCaseFactory(
    private val appContext: Provider<Context>,
    private val validateFieldFormatUseCase: Provider<FieldFormatValidator>,
    private val registerRepository: Provider<AcquisitionService>
) : Factory<CheckUsernameUseCase> {

    /**
     * Resolves all three providers on every call and returns a new use case each time; whether the
     * dependencies are shared depends on the providers.
     */
    override fun get(): CheckUsernameUseCase {
        val context = appContext.get()
        val validateFieldsUseCase = validateFieldFormatUseCase.get()
        val repository = registerRepository.get()
        return newInstance(
            appContext = context,
            registerRepository = repository,
            validateFieldFormatUseCase = validateFieldsUseCase
        )
    }

    companion object {

        /**
         * Marked JvmStatic so Java callers can use it without the Companion qualifier.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            validateFieldFormatUseCase: Provider<FieldFormatValidator>,
            registerRepository: Provider<AcquisitionService>
        ): CheckUsernameUseCaseFactory {
            return CheckUsernameUseCaseFactory(
                appContext = appContext,
                validateFieldFormatUseCase = validateFieldFormatUseCase,
                registerRepository = registerRepository
            )
        }

        /**
         * Builds the use case from ready instances without any providers involved.
         */
        fun newInstance(
            appContext: Context,
            validateFieldFormatUseCase: FieldFormatValidator,
            registerRepository: AcquisitionService
        ): CheckUsernameUseCase {
            return CheckUsernameUseCase(
                appContext = appContext,
                registerRepository = registerRepository,
                validateFieldFormatUseCase = validateFieldFormatUseCase
            )
        }
    }
}
