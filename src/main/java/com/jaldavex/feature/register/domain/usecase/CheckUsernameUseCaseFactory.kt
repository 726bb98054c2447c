package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import acquisition.service.AcquisitionService
import n80.c_2
import n90.a_2

internal class CheckUsernameUseCaseFactory(
    private val appContext: a_2<Context>,
    private val validateFieldFormatUseCase: a_2<FieldFormatValidator>,
    private val registerRepository: a_2<AcquisitionService>
) : c_2<CheckUsernameUseCase> {

    /**
     * Reads all three dependencies on every call, so each get() builds a new CheckUsernameUseCase.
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
         * Static so that Java callers can reach it. It only stores the three arguments and reads
         * none of them until get().
         */
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            validateFieldFormatUseCase: a_2<FieldFormatValidator>,
            registerRepository: a_2<AcquisitionService>
        ): CheckUsernameUseCaseFactory {
            return CheckUsernameUseCaseFactory(
                appContext = appContext,
                validateFieldFormatUseCase = validateFieldFormatUseCase,
                registerRepository = registerRepository
            )
        }

        /**
         * Builds the use case directly from dependencies that are already resolved.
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
