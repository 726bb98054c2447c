/*
 * Builds ForgotPasswordConfirmViewModel instances from dependencies that are resolved late. The
 * delegate keeps one Provider per dependency. Its createViewModel(savedStateHandle) calls get() on
 * each Provider at that moment and passes the results, plus the per-screen SavedStateHandle, to
 * the companion's createViewModel, which calls the constructor in the same parameter order. The
 * static create only builds a delegate from Providers, so no dependency is resolved until a view
 * model is requested.
 */
package com.jaldavex.login.forgotpassword

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import auth.analytics.AuthAnalytics
import com.jaldavex.compose.widget.password.PasswordValidationStateMapper
import com.jaldavex.feature.forgotpassword.domain.usecase.ChangePasswordUseCase
import com.jaldavex.feature.forgotpassword.domain.usecase.IsResetTokenValidUseCase
import javax.inject.Provider
import password.CleanPasswordUseCase
import password.ValidatePasswordUseCase

/**
 * Holds Providers rather than instances, so each dependency is fetched only when a view model is
 * created. Whether get() returns a shared or a fresh object depends on how each Provider is bound.
 */
class ForgotPasswordConfirmViewModelFactoryDelegate(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<AuthAnalytics>,
    private val passwordInputFieldViewStateConverter: Provider<PasswordValidationStateMapper>,
    private val validatePasswordUseCase: Provider<ValidatePasswordUseCase>,
    private val cleanPasswordUseCase: Provider<CleanPasswordUseCase>,
    private val isResetPasswordTokenValidUseCase: Provider<IsResetTokenValidUseCase>,
    private val resetPasswordWithTokenUseCase: Provider<ChangePasswordUseCase>,
) {

    companion object FactoryHelper {

        /**
         * Arguments reach the constructor by position, so their order here must match its
         * parameter order.
         */
        fun createViewModel(
            appContext: Context,
            analyticsManager: AuthAnalytics,
            passwordInputFieldViewStateConverter: PasswordValidationStateMapper,
            validatePasswordUseCase: ValidatePasswordUseCase,
            cleanPasswordUseCase: CleanPasswordUseCase,
            isResetPasswordTokenValidUseCase: IsResetTokenValidUseCase,
            resetPasswordWithTokenUseCase: ChangePasswordUseCase,
            savedStateHandle: SavedStateHandle,
        ): ForgotPasswordConfirmViewModel {
            return ForgotPasswordConfirmViewModel(
                appContext,
                analyticsManager,
                passwordInputFieldViewStateConverter,
                validatePasswordUseCase,
                cleanPasswordUseCase,
                isResetPasswordTokenValidUseCase,
                resetPasswordWithTokenUseCase,
                savedStateHandle,
            )
        }

        /**
         * Only stores the Providers. Calling this resolves no dependency.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<AuthAnalytics>,
            passwordInputFieldViewStateConverter: Provider<PasswordValidationStateMapper>,
            validatePasswordUseCase: Provider<ValidatePasswordUseCase>,
            cleanPasswordUseCase: Provider<CleanPasswordUseCase>,
            isResetPasswordTokenValidUseCase: Provider<IsResetTokenValidUseCase>,
            resetPasswordWithTokenUseCase: Provider<ChangePasswordUseCase>,
        ): ForgotPasswordConfirmViewModelFactoryDelegate {
            return ForgotPasswordConfirmViewModelFactoryDelegate(
                appContext,
                analyticsManager,
                passwordInputFieldViewStateConverter,
                validatePasswordUseCase,
                cleanPasswordUseCase,
                isResetPasswordTokenValidUseCase,
                resetPasswordWithTokenUseCase,
            )
        }
    }

    /**
     * Calls get() on all seven Providers on every call, then forwards the results with the given
     * SavedStateHandle.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): ForgotPasswordConfirmViewModel {
        return FactoryHelper.createViewModel(
            appContext.get(),
            analyticsManager.get(),
            passwordInputFieldViewStateConverter.get(),
            validatePasswordUseCase.get(),
            cleanPasswordUseCase.get(),
            isResetPasswordTokenValidUseCase.get(),
            resetPasswordWithTokenUseCase.get(),
            savedStateHandle,
        )
    }
}
