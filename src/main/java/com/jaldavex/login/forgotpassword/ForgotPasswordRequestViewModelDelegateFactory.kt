/*
 * Builds a ForgotPasswordRequestViewModel from four injected providers plus a SavedStateHandle
 * given on each call. The member createViewModel resolves the providers with get() at call time,
 * then hands the instances to the companion createViewModel, which calls the constructor. Argument
 * order there must match the constructor: context, analytics, validator, saved state handle, then
 * the reset use case, so the handle sits fourth, not last.
 */
package com.jaldavex.login.forgotpassword

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import auth.analytics.AuthAnalytics
import app.validation2.InputValidator
import com.jaldavex.feature.forgotpassword.domain.usecase.ResetPasswordUseCase
import javax.inject.Provider

class ForgotPasswordRequestViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<AuthAnalytics>,
    private val validateInputFieldUseCase: Provider<InputValidator>,
    private val resetPasswordWithEmailUseCase: Provider<ResetPasswordUseCase>,
) {
    /**
     * Every call runs get() on all four providers, so whether instances are shared across view
     * models depends on how those providers are bound.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): ForgotPasswordRequestViewModel =
        createViewModel(
            appContext.get(),
            analyticsManager.get(),
            validateInputFieldUseCase.get(),
            savedStateHandle,
            resetPasswordWithEmailUseCase.get(),
        )

    companion object {
        // @JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<AuthAnalytics>,
            validateInputFieldUseCase: Provider<InputValidator>,
            resetPasswordWithEmailUseCase: Provider<ResetPasswordUseCase>,
        ): ForgotPasswordRequestViewModelDelegateFactory =
            ForgotPasswordRequestViewModelDelegateFactory(
                appContext,
                analyticsManager,
                validateInputFieldUseCase,
                resetPasswordWithEmailUseCase,
            )

        // Takes already resolved instances, so it can build a view model without any providers.
        fun createViewModel(
            appContext: Context,
            analyticsManager: AuthAnalytics,
            validateInputFieldUseCase: InputValidator,
            savedStateHandle: SavedStateHandle,
            resetPasswordWithEmailUseCase: ResetPasswordUseCase,
        ): ForgotPasswordRequestViewModel =
            ForgotPasswordRequestViewModel(
                appContext,
                analyticsManager,
                validateInputFieldUseCase,
                savedStateHandle,
                resetPasswordWithEmailUseCase,
            )
    }
}
