/*
 * Drives the forgot-password request screen. Email edits are validated into view state, confirming
 * calls the reset use case, and the result appears as a success or failure bottom sheet. All UI
 * input arrives through onAction, which sends it to private handlers that either update the single
 * view state or send navigation effects. The latest typed email is kept in lastEmail, and that is
 * the value the request sends. An email passed in through createArgs is read from the
 * SavedStateHandle on start and goes through the same validation as typed input.
 */
package com.jaldavex.login.forgotpassword

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.analytics.AuthAnalytics
import app.textfield.TextFieldConfig
import app.textfield.TextFieldType
import app.validation.RequiredText
import app.validation2.InputValidator
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.forgotpassword.domain.usecase.ResetPasswordUseCase
import com.jaldavex.login.R
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import kotlinx.coroutines.launch
import viewmodel.AssistedViewModelFactory

class ForgotPasswordRequestViewModel(
    appContext: Context,
    private val analyticsManager: AuthAnalytics,
    private val validateInputFieldUseCase: InputValidator,
    private val savedStateHandle: SavedStateHandle,
    private val resetPasswordWithEmailUseCase: ResetPasswordUseCase,
) : ActivityBaseViewModel<ForgotPasswordRequestViewState, Navigation>(
    appContext = appContext,
    initialViewState = ForgotPasswordRequestViewState(),
) {
    companion object {
        /**
         * createArgs stores the email under this key and readSavedEmail reads it back, so both
         * must use the same key.
         */
        private const val MAIL_RESET_PASSWORD_KEY = "mailKey"
        fun createArgs(mail: String) = mapOf(MAIL_RESET_PASSWORD_KEY to mail)
    }

    /**
     * Holds the raw text of the latest edit, whether valid or not. It stays null until the first
     * edit, and while it is null a confirm request does nothing.
     */
    private var lastEmail: String? = null

    /**
     * The validation rules for the email field are built on first use and then reused for every
     * edit.
     */
    private val emailSheetState by lazy {
        TextFieldConfig(
            type = TextFieldType.EMAIL,
        )
    }

    private fun close() {
        sendEffect(Navigation.ForgotPasswordBack)
    }

    /**
     * Returns an empty string when no email was passed in, and onStarted treats that as nothing to
     * prefill.
     */
    private fun readSavedEmail(): String {
        return savedStateHandle[MAIL_RESET_PASSWORD_KEY] ?: ""
    }

    private fun sendResetEmail() {
        lastEmail?.let { email ->
            updateViewState { it.copy(isButtonLoading = true) }
            viewModelScope.launch {
                // The result is checked with isOk and isErr. If neither is true, no sheet is shown
                // and loading stays on.
                resetPasswordWithEmailUseCase(RequiredText.requireValue(email)).apply {
                    when {
                        isOk -> showSuccessSheet()
                        isErr -> showErrorSheet()
                    }
                }
            }
        }
    }

    private fun showErrorSheet() {
        // On the failure sheet, the button action is OnDismissBottomSheet, which hides the sheet
        // and leaves the user on the form to try again.
        updateViewState {
            it.copy(
                isButtonLoading = false,
                bottomSheetButtonAction = Action.OnDismissBottomSheet,
                bottomSheetViewState = ForgotPasswordBottomSheetViewState(
                    isDisplayed = true,
                    iconStatus = BottomSheetOutcome.NEGATIVE,
                    title = getString(R.string.login_forgottenpassword_email_send_fail_title),
                    contentText = getString(R.string.login_forgottenpassword_email_send_fail_content),
                    primaryButtonViewState = ButtonViewState(getString(R.string.login_forgottenpassword_email_send_fail_button)),
                ),
            )
        }
    }

    private fun showSuccessSheet() {
        // On the success sheet, the button action is OnAckLinkSent, which records the CTA event
        // and navigates back.
        updateViewState {
            it.copy(
                isButtonLoading = false,
                bottomSheetButtonAction = Action.OnAckLinkSent,
                bottomSheetViewState = ForgotPasswordBottomSheetViewState(
                    isDisplayed = true,
                    iconStatus = BottomSheetOutcome.POSITIVE,
                    title = getString(R.string.login_forgottenpassword_email_send_success_title),
                    contentText = getString(R.string.login_forgottenpassword_email_send_success_content),
                    primaryButtonViewState = ButtonViewState(getString(R.string.login_forgottenpassword_email_send_fail_button)),
                ),
            )
        }
        // This event is tracked only on success, after the sheet state has been set.
        analyticsManager.trackForgotPasswordDisplayed()
    }

    private fun onEmailChanged(newEmail: String) {
        lastEmail = newEmail
        // Every edit is validated. A valid result enables the button and clears the field error.
        // Any other result disables the button and marks the field as an error. The text is stored
        // in both cases, so the field always shows what was typed.
        val validationResult = validateInputFieldUseCase.validate(newEmail, emailSheetState)
        when {
            validationResult.isOk -> {
                updateViewState {
                    it.copy(
                        isButtonEnabled = true,
                        emailInputFieldViewState = it.emailInputFieldViewState
                            .copy(
                                text = newEmail,
                                fieldState = InputFieldState.DEFAULT,
                            ),
                    )
                }
            }

            else -> {
                updateViewState {
                    it.copy(
                        isButtonEnabled = false,
                        emailInputFieldViewState = it.emailInputFieldViewState
                            .copy(
                                text = newEmail,
                                fieldState = InputFieldState.ERROR,
                            ),
                    )
                }
            }
        }
    }

    override fun trackScreen() {
        analyticsManager.trackOpenScreen("ResetPassword/ForgotPassword")
    }

    override fun onStarted() {
        // The field is prefilled only when an email was passed in, so a blank start does not show
        // the field as an error.
        if (readSavedEmail().isNotEmpty()) {
            onEmailChanged(readSavedEmail())
        }
    }

    fun onAction(action: Action) {
        when (action) {
            Action.OnClose -> close()
            Action.OnConfirmRequest -> sendResetEmail()
            Action.OnAckLinkSent -> {
                analyticsManager.trackForgotPasswordCta()
                close()
            }

            is Action.OnEmailTextChange -> onEmailChanged(action.email)
            Action.OnDismissBottomSheet -> {
                // Replaces the sheet state with a new default one, which drops the previous icon,
                // text and button.
                updateViewState { it.copy(bottomSheetViewState = ForgotPasswordBottomSheetViewState()) }
            }
        }
    }

    /**
     * Lists every event the screen can send. OnAckLinkSent and OnDismissBottomSheet are also
     * stored as the sheet's button action, so one click handler can choose between closing the
     * screen and only hiding the sheet.
     */
    sealed interface Action {
        data object OnClose : Action
        data object OnConfirmRequest : Action
        data object OnAckLinkSent : Action
        data class OnEmailTextChange(val email: String) : Action
        data object OnDismissBottomSheet : Action
    }

    interface ViewAction : AssistedViewModelFactory<ForgotPasswordRequestViewModel>
}
