/*
 * Builds RegisterEmailViewModel instances from four dependency providers. The companion create
 * only stores the providers. When a view model is asked for, the instance createViewModel calls
 * get on each provider and passes the results to the companion createViewModel, which calls the
 * constructor. The parameter named registerEmailViewStateConverter carries a
 * RegisterEmailStateReducer.
 */
package com.jaldavex.feature.register.ui.email

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.EmailValidator
import inject.Provider
import analytics.RegisterAnalyticsManager

class RegisterEmailViewModelProvider(
    private val appContext: Provider<Context>,
    private val registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
    private val validateEmailUseCase: Provider<EmailValidator>,
    private val registerEmailViewStateConverter: Provider<RegisterEmailStateReducer>,
) {
    /**
     * The providers are read on every call rather than when this class is built, so each view
     * model gets whatever instances the providers hand out at that moment.
     */
    fun createViewModel(): RegisterEmailViewModel = createViewModel(
        appContext = appContext.get(),
        registerAnalyticsManager = registerAnalyticsManager.get(),
        validateEmailUseCase = validateEmailUseCase.get(),
        registerEmailViewStateConverter = registerEmailViewStateConverter.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
            validateEmailUseCase: Provider<EmailValidator>,
            registerEmailViewStateConverter: Provider<RegisterEmailStateReducer>,
        ) = RegisterEmailViewModelProvider(
            appContext = appContext,
            registerAnalyticsManager = registerAnalyticsManager,
            validateEmailUseCase = validateEmailUseCase,
            registerEmailViewStateConverter = registerEmailViewStateConverter,
        )

        // This overload takes dependencies that are already resolved. It has no @JvmStatic, so
        // Java callers must reach it through Companion.
        fun createViewModel(
            appContext: Context,
            registerAnalyticsManager: RegisterAnalyticsManager,
            validateEmailUseCase: EmailValidator,
            registerEmailViewStateConverter: RegisterEmailStateReducer,
        ) = RegisterEmailViewModel(
            appContext = appContext,
            registerAnalyticsManager = registerAnalyticsManager,
            validateEmailUseCase = validateEmailUseCase,
            registerEmailViewStateConverter = registerEmailViewStateConverter
        )
    }
}
