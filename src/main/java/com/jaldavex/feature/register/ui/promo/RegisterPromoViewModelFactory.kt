/*
 * Builds RegisterPromoViewModel instances from three Providers, resolving each dependency only
 * when a view model is requested. create() just stores the providers. newInstance() is the direct
 * constructor call that createViewModel() feeds with freshly obtained values.
 */
package com.jaldavex.feature.register.ui.promo

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.CodeValidator
import javax.inject.Provider

class RegisterPromoViewModelFactory(
    private val appContext: Provider<Context>,
    private val validatePromocodeUseCase: Provider<CodeValidator>,
    private val registerPromoViewStateConverter: Provider<RegisterPromoViewStateMapper>
) {
    /**
     * Calls get() on each provider at this point. Whether the view model receives shared or new
     * dependencies depends on how those providers are bound.
     */
    fun createViewModel(): RegisterPromoViewModel {
        return newInstance(
            appContext.get(),
            validatePromocodeUseCase.get(),
            registerPromoViewStateConverter.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            validatePromocodeUseCase: Provider<CodeValidator>,
            registerPromoViewStateConverter: Provider<RegisterPromoViewStateMapper>
        ): RegisterPromoViewModelFactory {
            return RegisterPromoViewModelFactory(appContext, validatePromocodeUseCase, registerPromoViewStateConverter)
        }

        @JvmStatic
        fun newInstance(
            appContext: Context,
            validatePromocodeUseCase: CodeValidator,
            registerPromoViewStateConverter: RegisterPromoViewStateMapper
        ): RegisterPromoViewModel {
            return RegisterPromoViewModel(appContext, validatePromocodeUseCase, registerPromoViewStateConverter)
        }
    }
}
