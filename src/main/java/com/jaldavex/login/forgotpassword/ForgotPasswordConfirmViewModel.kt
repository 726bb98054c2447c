/*
 * Drives the screen where a user sets a new password using a reset token. The token and username
 * are read from savedStateHandle. The token is checked when the lifecycle owner is created, and
 * each text change is cleaned, validated against the username and mapped into field state. Submit
 * sends the stored cleaned password with the token, then turns the result into a success or error
 * bottom sheet. Each sheet puts the Action its button should fire into the state, so button taps
 * come back through onAction. The small private reducer objects hold the pure state changes that
 * need no dependencies.
 */
package com.jaldavex.login.forgotpassword

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.analytics.AuthAnalytics
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.compose.widget.password.PasswordValidationStateMapper
import com.jaldavex.feature.forgotpassword.domain.ResetPasswordException
import com.jaldavex.feature.forgotpassword.domain.ResetPasswordException.ResetPasswordErrorType
import com.jaldavex.feature.forgotpassword.domain.usecase.ChangePasswordUseCase
import com.jaldavex.feature.forgotpassword.domain.usecase.IsResetTokenValidUseCase
import com.jaldavex.login.LoginStrings
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonViewState
import kotlinx.coroutines.launch
import password.CleanPasswordUseCase
import password.ValidatePasswordUseCase
import viewmodel.AssistedViewModelFactory

class ForgotPasswordConfirmViewModel(
    appContext: Context,
    private val analyticsManager: AuthAnalytics,
    private val passwordInputFieldViewStateConverter: PasswordValidationStateMapper,
    private val validatePasswordUseCase: ValidatePasswordUseCase,
    private val cleanPasswordUseCase: CleanPasswordUseCase,
    private val isResetPasswordTokenValidUseCase: IsResetTokenValidUseCase,
    private val resetPasswordWithTokenUseCase: ChangePasswordUseCase,
    private val savedStateHandle: SavedStateHandle,
) : ActivityBaseViewModel<ForgotPasswordConfirmViewState, ForgotPasswordEvent>(
    appContext,
    ForgotPasswordConfirmViewState(),
) {
    /**
     * Latest cleaned text, written by updatePassword whether or not it passed validation, and read
     * by submitNewPassword; validity itself lives only in isButtonEnabled.
     */
    private var cleanPassword: String? = null

    init {
        // Validating an empty password at creation fills the field state and isButtonEnabled from
        // the rules before any typing, and leaves cleanPassword set.
        updatePassword("")
    }

    override fun trackScreen() {
        analyticsManager.trackOpenScreen("ResetPassword/NewPassword")
    }

    /**
     * The token check runs asynchronously; a missing token reaches the use case as an empty
     * string, and an invalid one opens a sheet whose button maps to OnBackPressed.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch {
            val isTokenValid = isResetPasswordTokenValidUseCase(getToken())
            if (!isTokenValid) {
                showInvalidTokenError()
            }
        }
    }

    /**
     * The when is used as a value with no else branch, so it must cover every
     * ResetPasswordErrorType; adding a type requires a new string here.
     */
    private fun ResetPasswordException.toErrorMessage(): String =
        getString(
            when (type) {
                ResetPasswordErrorType.ACCOUNT_COULD_NOT_BE_REACTIVATED -> LoginStrings.resetPasswordAccountNotReactivated
                ResetPasswordErrorType.INVALID_PASSWORD_FORMAT -> LoginStrings.resetPasswordInvalidPasswordFormat
                ResetPasswordErrorType.INVALID_TOKEN -> LoginStrings.resetPasswordInvalidToken
                ResetPasswordErrorType.PASSWORD_IDENTICAL_TO_PREVIOUS_ONES -> LoginStrings.resetPasswordIdenticalPassword
            },
        )

    /**
     * An absent key yields an empty string instead of null, so the use cases always receive a
     * String.
     */
    private fun getToken() = savedStateHandle.get<String>(KEY_TOKEN) ?: ""

    private fun getUsername() = savedStateHandle.get<String>(KEY_USERNAME) ?: ""

    /**
     * Emits GoToLogin, unlike the back press, which emits Close.
     */
    fun navigateBack() = sendEffect(ForgotPasswordEvent.GoToLogin)

    fun onAction(action: Action) {
        when (action) {
            Action.OnBackPressed -> sendEffect(ForgotPasswordEvent.Close)
            Action.OnCloseClick -> navigateBack()
            Action.Submit -> submitNewPassword()
            is Action.OnPasswordTextChange -> updatePassword(action.newPassword)
            Action.TogglePasswordVisibility -> updateViewState(TogglePasswordVisibilityState::reduce)
            Action.DismissDialog -> updateViewState(HideDialogState::reduce)
        }
    }

    private fun submitNewPassword() {
        // Nothing is sent while no password has been stored; otherwise the button shows loading
        // until showSuccess or showErrorDialog clears it.
        val password = this.cleanPassword ?: return
        updateViewState(ShowLoadingState::reduce)
        viewModelScope.launch {
            val token = getToken()
            val result =
                resetPasswordWithTokenUseCase(token, password)
            when {
                result.isOk -> showSuccess()
                // The failure value is passed as a Throwable so that showErrorDialog can tell
                // domain errors from other ones.
                result.isErr -> showErrorDialog(result.error)
            }
        }
    }

    private fun showErrorDialog(e: Throwable) {
        // Only ResetPasswordException gets a specific message; any other failure shows the generic
        // error text.
        val content =
            when (e) {
                is ResetPasswordException -> e.toErrorMessage()
                else -> getString(LoginStrings.genericError)
            }
        updateViewState {
            it.copy(
                isButtonLoading = false,
                bottomSheetButtonAction = Action.DismissDialog,
                bottomSheetViewState =
                    ForgotPasswordBottomSheetViewState(
                        isDisplayed = true,
                        iconStatus = BottomSheetOutcome.NEGATIVE,
                        title = getString(LoginStrings.resetPasswordErrorTitle),
                        contentText = content,
                        primaryButtonViewState = ButtonViewState(getString(LoginStrings.resetPasswordErrorButton)),
                    ),
            )
        }
    }

    /**
     * Success has an empty title, and its button maps to OnCloseClick, which leads back to login.
     * The analytics event fires after the state update.
     */
    private fun showSuccess() {
        updateViewState {
            it.copy(
                isButtonLoading = false,
                bottomSheetButtonAction = Action.OnCloseClick,
                bottomSheetViewState =
                    ForgotPasswordBottomSheetViewState(
                        isDisplayed = true,
                        iconStatus = BottomSheetOutcome.POSITIVE,
                        title = "",
                        contentText = getString(LoginStrings.resetPasswordSuccessMessage),
                        primaryButtonViewState = ButtonViewState(getString(LoginStrings.resetPasswordSuccessButton)),
                    ),
            )
        }
        analyticsManager.trackPasswordChanged()
    }

    private fun showInvalidTokenError() {
        updateViewState {
            it.copy(
                bottomSheetButtonAction = Action.OnBackPressed,
                bottomSheetViewState =
                    ForgotPasswordBottomSheetViewState(
                        isDisplayed = true,
                        iconStatus = BottomSheetOutcome.NEGATIVE,
                        title = getString(LoginStrings.resetPasswordErrorTitle),
                        contentText = getString(LoginStrings.resetPasswordInvalidToken),
                        primaryButtonViewState = ButtonViewState(getString(LoginStrings.resetPasswordErrorButton)),
                    ),
            )
        }
    }

    /**
     * For example, typed text is cleaned first, and that cleaned value is both validated and
     * written back as the field text, so anything the cleaner removes vanishes from the field.
     * Copying the existing field state keeps isPasswordVisible unchanged.
     */
    private fun updatePassword(newPassword: String) {
        val cleanPassword = cleanPasswordUseCase.clean(newPassword)
        this.cleanPassword = cleanPassword
        val result = validatePasswordUseCase.validate(cleanPassword, getUsername())
        val passwordViewState = passwordInputFieldViewStateConverter.map(result)
        updateViewState {
            it.copy(
                isButtonEnabled = result.isValid,
                passwordInputFieldViewState =
                    it.passwordInputFieldViewState.copy(
                        text = cleanPassword,
                        fieldState = passwordViewState.fieldState,
                        validationMessages = passwordViewState.validationMessages,
                    ),
            )
        }
    }

    interface Factory : AssistedViewModelFactory<ForgotPasswordConfirmViewModel>

    /**
     * Besides user input, these values are stored as bottomSheetButtonAction, so one dispatcher
     * handles the sheet buttons too.
     */
    sealed interface Action {
        data class OnPasswordTextChange(val newPassword: String) : Action

        object DismissDialog : Action

        object OnBackPressed : Action

        object OnCloseClick : Action

        object TogglePasswordVisibility : Action

        object Submit : Action
    }

    private object TogglePasswordVisibilityState {
        /**
         * Flips only isPasswordVisible and leaves the text and validation messages as they were.
         */
        fun reduce(currentState: ForgotPasswordConfirmViewState) =
            currentState.copy(
                passwordInputFieldViewState =
                    currentState.passwordInputFieldViewState.copy(
                        isPasswordVisible = !currentState.passwordInputFieldViewState.isPasswordVisible,
                    ),
            )
    }

    private object HideDialogState {
        /**
         * Only isDisplayed changes, so the last sheet's content stays in state until another sheet
         * replaces it.
         */
        fun reduce(currentState: ForgotPasswordConfirmViewState) =
            currentState.copy(
                bottomSheetViewState = currentState.bottomSheetViewState.copy(isDisplayed = false),
            )
    }

    private object ShowLoadingState {
        fun reduce(currentState: ForgotPasswordConfirmViewState) = currentState.copy(isButtonLoading = true)
    }

    companion object {
        private const val KEY_TOKEN = "token"
        private const val KEY_USERNAME = "username"

        /**
         * The keys match those read by getToken and getUsername, so a map built here holds exactly
         * the entries those lookups expect.
         */
        fun buildParams(
            token: String,
            username: String,
        ) = mapOf(
            KEY_TOKEN to token,
            KEY_USERNAME to username,
        )
    }
}
