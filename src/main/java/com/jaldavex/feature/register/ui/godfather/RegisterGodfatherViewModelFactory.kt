/*
 * Builds RegisterGodfatherViewModel instances from providers for a Context, a
 * ReferralCodeValidator and a RegisterGodfatherViewStateConverter. The companion's create wraps
 * the three providers in a factory, and the instance create reads each provider and hands the
 * values to newInstance, which calls the constructor.
 */
package com.jaldavex.feature.register.ui.godfather

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.ReferralCodeValidator
import inject.Provider

class RegisterGodfatherViewModelFactory(
    private val appContext: Provider<Context>,
    private val validateReferralCodeUseCase: Provider<ReferralCodeValidator>,
    private val registerGodfatherViewStateConverter: Provider<RegisterGodfatherViewStateConverter>,
) {
    /**
     * Each call asks every provider for a value anew, so what is shared between view models
     * depends on how those providers are set up.
     */
    fun create(): RegisterGodfatherViewModel {
        return newInstance(
            appContext = appContext.get(),
            validateReferralCodeUseCase = validateReferralCodeUseCase.get(),
            registerGodfatherViewStateConverter = registerGodfatherViewStateConverter.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            validateReferralCodeUseCase: Provider<ReferralCodeValidator>,
            registerGodfatherViewStateConverter: Provider<RegisterGodfatherViewStateConverter>,
        ): RegisterGodfatherViewModelFactory {
            return RegisterGodfatherViewModelFactory(
                appContext = appContext,
                validateReferralCodeUseCase = validateReferralCodeUseCase,
                registerGodfatherViewStateConverter = registerGodfatherViewStateConverter,
            )
        }

        /**
         * Skips the providers completely and builds the view model from instances the caller
         * already has.
         */
        fun newInstance(
            appContext: Context,
            validateReferralCodeUseCase: ReferralCodeValidator,
            registerGodfatherViewStateConverter: RegisterGodfatherViewStateConverter,
        ): RegisterGodfatherViewModel {
            return RegisterGodfatherViewModel(
                appContext = appContext,
                validateReferralCodeUseCase = validateReferralCodeUseCase,
                registerGodfatherViewStateConverter = registerGodfatherViewStateConverter,
            )
        }
    }
}
