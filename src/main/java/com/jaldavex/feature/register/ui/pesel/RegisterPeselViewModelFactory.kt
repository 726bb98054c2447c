/*
 * Builds RegisterPeselViewModel instances from five dependencies, each held as a javax.inject
 * Provider. Nothing is resolved until createViewModel is called, so the factory can be built
 * before its dependencies exist. The instance method resolves each provider and hands the values
 * to the companion's createViewModel, which calls the view model constructor. The static create
 * method only wraps the five providers in a new factory.
 */
package com.jaldavex.feature.register.ui.pesel

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.PeselValidator
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import javax.inject.Provider
import analytics.RegisterAnalyticsManager

class RegisterPeselViewModelFactory(
    private val appContext: Provider<Context>,
    private val registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
    private val validatePeselUseCase: Provider<PeselValidator>,
    private val registerPeselViewStateConverter: Provider<RegisterPeselResultReducer>,
    private val featureFlipManager: Provider<FeatureFlipManager>
) {

    /**
     * Each call calls get() on every provider again, so whether two view models share a dependency
     * instance depends on how that provider is bound.
     */
    fun createViewModel(): RegisterPeselViewModel {
        return createViewModel(
            appContext.get(),
            registerAnalyticsManager.get(),
            validatePeselUseCase.get(),
            registerPeselViewStateConverter.get(),
            featureFlipManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
            validatePeselUseCase: Provider<PeselValidator>,
            registerPeselViewStateConverter: Provider<RegisterPeselResultReducer>,
            featureFlipManager: Provider<FeatureFlipManager>
        ) =
            RegisterPeselViewModelFactory(
                appContext,
                registerAnalyticsManager,
                validatePeselUseCase,
                registerPeselViewStateConverter,
                featureFlipManager
            )

        /**
         * The arguments are passed positionally, so their order must match the
         * RegisterPeselViewModel constructor. For example, swapping two parameters of the same
         * type would still compile.
         */
        fun createViewModel(
            appContext: Context,
            registerAnalyticsManager: RegisterAnalyticsManager,
            validatePeselUseCase: PeselValidator,
            registerPeselViewStateConverter: RegisterPeselResultReducer,
            featureFlipManager: FeatureFlipManager
        ) = RegisterPeselViewModel(
            appContext,
            registerAnalyticsManager,
            validatePeselUseCase,
            registerPeselViewStateConverter,
            featureFlipManager
        )
    }
}
