/*
 * Dagger factory that builds ValidateTownFieldUseCase, calling get() on both the Context provider
 * and the FormatTownUseCase provider every time get() is called. create wraps the providers, and
 * newInstance calls the constructor directly.
 */
package com.jaldavex.address.domain.usecase

import android.content.Context
import dagger.internal.Factory
import provider.Provider

class ValidateTownFieldUseCase_Factory(
    private val appContext: Provider<Context>,
    private val getTownLabelUseCase: Provider<FormatTownUseCase>,
) : Factory<ValidateTownFieldUseCase> {
    override fun get(): ValidateTownFieldUseCase {
        return newInstance(appContext.get(), getTownLabelUseCase.get())
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getTownLabelUseCase: Provider<FormatTownUseCase>,
        ): ValidateTownFieldUseCase_Factory =
            ValidateTownFieldUseCase_Factory(appContext, getTownLabelUseCase)

        /**
         * The argument order follows the constructor, with the Context first and then the town
         * label formatter.
         */
        fun newInstance(appContext: Context, getTownLabelUseCase: FormatTownUseCase): ValidateTownFieldUseCase = ValidateTownFieldUseCase(appContext, getTownLabelUseCase)
    }
}
