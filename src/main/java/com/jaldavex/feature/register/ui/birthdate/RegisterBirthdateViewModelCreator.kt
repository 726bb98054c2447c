/*
 * Builds RegisterBirthdateViewModel instances from four dependencies. An instance holds the
 * dependencies as Providers and reads each one only when createViewModel is called. The companion
 * offers fromProviders to build the creator and create to build a view model straight from ready
 * instances.
 */
package com.jaldavex.feature.register.ui.birthdate

import android.content.Context
import analytics.RegisterAnalyticsManager
import javax.inject.Provider
import app.age.BirthDateValidator

class RegisterBirthdateViewModelCreator(
    private val appContext: Provider<Context>,
    private val registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
    private val validateBirthdateUseCase: Provider<BirthDateValidator>,
    private val registerBirthdateViewStateConverter: Provider<RegisterBirthdateReducer>
) {
    /**
     * Each call reads all four providers again, so whether the view models share dependency
     * objects depends on what each provider returns.
     */
    fun createViewModel() = create(
        appContext = appContext.get(),
        registerAnalyticsManager = registerAnalyticsManager.get(),
        validateBirthdateUseCase = validateBirthdateUseCase.get(),
        registerBirthdateViewStateConverter = registerBirthdateViewStateConverter.get()
    )

    companion object {
        // This only wraps the constructor, and @JvmStatic lets it be called as a static method
        // from Java.
        @JvmStatic
        fun fromProviders(
            appContext: Provider<Context>,
            registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
            validateBirthdateUseCase: Provider<BirthDateValidator>,
            registerBirthdateViewStateConverter: Provider<RegisterBirthdateReducer>,
        ): RegisterBirthdateViewModelCreator {
            return RegisterBirthdateViewModelCreator(
                appContext,
                registerAnalyticsManager,
                validateBirthdateUseCase,
                registerBirthdateViewStateConverter,
            )
        }

        // createViewModel uses this path too, and it can be called directly when the dependencies
        // are already at hand.
        fun create(
            appContext: Context,
            registerAnalyticsManager: RegisterAnalyticsManager,
            validateBirthdateUseCase: BirthDateValidator,
            registerBirthdateViewStateConverter: RegisterBirthdateReducer,
        ): RegisterBirthdateViewModel {
            return RegisterBirthdateViewModel(
                appContext,
                registerAnalyticsManager,
                validateBirthdateUseCase,
                registerBirthdateViewStateConverter,
            )
        }
    }
}
