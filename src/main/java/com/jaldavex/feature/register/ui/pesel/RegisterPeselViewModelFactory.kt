package com.jaldavex.feature.register.ui.pesel

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.PeselValidator
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import n90.a_2
import analytics.RegisterAnalyticsManager

/**
 * Each dependency is fetched with get() only when createViewModel() runs, so every view model is
 * built from values obtained at that moment, not at factory creation.
 */
class RegisterPeselViewModelFactory(
    private val appContext: a_2<Context>,
    private val registerAnalyticsManager: a_2<RegisterAnalyticsManager>,
    private val validatePeselUseCase: a_2<PeselValidator>,
    private val registerPeselViewStateConverter: a_2<RegisterPeselResultReducer>,
    private val featureFlipManager: a_2<FeatureFlipManager>
) {

    /**
     * Calls get() on all five holders on every call, then delegates to the companion overload.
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
            appContext: a_2<Context>,
            registerAnalyticsManager: a_2<RegisterAnalyticsManager>,
            validatePeselUseCase: a_2<PeselValidator>,
            registerPeselViewStateConverter: a_2<RegisterPeselResultReducer>,
            featureFlipManager: a_2<FeatureFlipManager>
        ) =
            RegisterPeselViewModelFactory(
                appContext,
                registerAnalyticsManager,
                validatePeselUseCase,
                registerPeselViewStateConverter,
                featureFlipManager
            )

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
