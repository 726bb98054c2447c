package com.jaldavex.login.forgotpassword

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import auth.analytics.AuthAnalytics
import com.jaldavex.compose.widget.password.PasswordValidationStateMapper
import com.jaldavex.feature.forgotpassword.domain.usecase.ChangePasswordUseCase
import com.jaldavex.feature.forgotpassword.domain.usecase.IsResetTokenValidUseCase
import n90.a_2
import password.CleanPasswordUseCase
import password.ValidatePasswordUseCase

/**
 * Holds one provider per dependency and resolves none of them until createViewModel is called.
 */
class ForgotPasswordConfirmViewModelFactoryDelegate(
    private val appContext: a_2<Context>,
    private val analyticsManager: a_2<AuthAnalytics>,
    private val passwordInputFieldViewStateConverter: a_2<PasswordValidationStateMapper>,
    private val validatePasswordUseCase: a_2<ValidatePasswordUseCase>,
    private val cleanPasswordUseCase: a_2<CleanPasswordUseCase>,
    private val isResetPasswordTokenValidUseCase: a_2<IsResetTokenValidUseCase>,
    private val resetPasswordWithTokenUseCase: a_2<ChangePasswordUseCase>,
) {

    companion object FactoryHelper {

        /**
         * Passes arguments by position, so their order must match the
         * ForgotPasswordConfirmViewModel constructor parameters.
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
         * Only stores the providers; no dependency is resolved here.
         */
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            analyticsManager: a_2<AuthAnalytics>,
            passwordInputFieldViewStateConverter: a_2<PasswordValidationStateMapper>,
            validatePasswordUseCase: a_2<ValidatePasswordUseCase>,
            cleanPasswordUseCase: a_2<CleanPasswordUseCase>,
            isResetPasswordTokenValidUseCase: a_2<IsResetTokenValidUseCase>,
            resetPasswordWithTokenUseCase: a_2<ChangePasswordUseCase>,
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
     * Each provider's get() runs on every call, while savedStateHandle comes from the caller
     * because each ViewModel instance has its own saved state.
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
