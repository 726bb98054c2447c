/*
 * Drives the login screen: UI events arrive as LoginAction values in onAction and are kept in the
 * username and password fields and in LoginViewState through updateViewState. One-off navigation
 * and prompts leave as LoginEffect values through sendEffect. On each resume it subscribes to the
 * fingerprint, biometric, deeplink, digest, login-failure, regulation-token, restricted-status and
 * error streams, then calls startBiometricAuthentication. Manual and stored-credential logins both
 * go through performLogin, which keeps a single loginJob; a failure path or onPaused resets
 * isLoading and the button flags. Failures from the login-state stream become a ModalViewState
 * built by buildLoginFailedState, and that dialog's buttons feed actions back into onAction.
 */
package com.jaldavex.login

import auth.analytics.AuthAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.viewModelScope
import regulation6.AppBuildMode
import regulation6.AppEnvironment
import regulation6.TelroTra
import app.auth.LoginFailedInfo
import app.auth.LoginFailureReason
import app.auth.UserCredentials
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.feature.login.domain.model.login.StoredCredentialsUnavailableException
import com.jaldavex.feature.login.domain.usecase.LoginUseCase as SendIcjeTestUseCase
import com.jaldavex.feature.login.domain.usecase.digest.ObserveDigestStateUseCase
import com.jaldavex.feature.login.domain.usecase.login.GetLoginTimestampUseCase as GetFailedAttemptsCountUseCase
import com.jaldavex.feature.login.domain.usecase.login.IsLoggedInUseCase as GetFirstLoginStateUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginStateUseCase as GetLoginFailedInfoUseCase
import com.jaldavex.feature.login.domain.usecase.login.GetUsernameUseCase as GetLoginUseCase
import com.jaldavex.feature.login.domain.usecase.login.GetLoginExpiryUseCase as GetSelfExcludedFailedAttemptsCountUseCase
import com.jaldavex.feature.login.domain.usecase.login.GetLoginInfoUseCase as GetStoredCredentialsUseCase
import com.jaldavex.feature.login.domain.usecase.login.RefreshLoginUseCase as IncrementFailedAttemptsCountUseCase
import com.jaldavex.feature.login.domain.usecase.login.LogoutUseCase as IncrementSelfExcludedFailedAttemptsCountUseCase
import com.jaldavex.feature.login.domain.usecase.login.LoggingInHandledUseCase
import com.jaldavex.feature.login.domain.usecase.login.LoginWithCredentialsUseCase as LoginUseCase
import com.jaldavex.feature.login.domain.usecase.login.SavePasswordUseCase as SaveSecurePasswordUseCase
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintOnboarding
import com.jaldavex.fingerprint.onboarding.FingerprintOnboardingView
import com.jaldavex.sdk.extension.formatDate
import com.jaldavex.sdk.extension.isEmail
import com.jaldavex.login.LoginAction as LoginEffect
import com.jaldavex.sdk.extension.doNothing
import com.jaldavex.tactics.switch_.SwitchViewState
import com.jaldavex.user.SessionManager as UserManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.regulation.RegulationToken
import com.jaldavex.user.status.UserStatusHandler as RestrictedPopupManager
import com.jaldavex.user.status.UserStatusMonitor as UserStatusManager
import common.R as CommonR
import app.deeplink.DeeplinkRelay as DeeplinkManager
import device.DeviceIdentifier
import app.verify.DigestResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import errorreporting.ExceptionReporter as ExceptionLogger
import password.CleanPasswordUseCase
import app.push.BatchPushInitializer as PushManager
import regulationtoken.RegulationTokenManager
import viewmodel.BaseViewModelFactory

class LoginViewModel(
    appContext: Context,
    appEnvironment: AppEnvironment,
    appBuildMode: AppBuildMode,
    getFirstLoginStateUseCase: GetFirstLoginStateUseCase,
    getLoginUseCase: GetLoginUseCase,
    loggingInHandledUseCase: LoggingInHandledUseCase,
    private val telroTra: TelroTra,
    private val deviceIdentifier: DeviceIdentifier,
    private val exceptionLogger: ExceptionLogger,
    private val balanceManager: BalanceManager,
    private val biometricManager: BiometricAuthManager,
    private val deeplinkManager: DeeplinkManager,
    private val fingerprintManager: FingerprintOnboarding,
    private val analyticsManager: AuthAnalytics,
    private val pushManager: PushManager,
    private val regulationTokenManager: RegulationTokenManager,
    private val restrictedPopupManager: RestrictedPopupManager,
    private val userStatusManager: UserStatusManager,
    userManager: UserManager,
    private val cleanPasswordUseCase: CleanPasswordUseCase,
    private val getFailedAttemptsCountUseCase: GetFailedAttemptsCountUseCase,
    private val getLoginFailedInfoUseCase: GetLoginFailedInfoUseCase,
    private val getSelfExcludedFailedAttemptsCountUseCase: GetSelfExcludedFailedAttemptsCountUseCase,
    private val getStoredCredentialsUseCase: GetStoredCredentialsUseCase,
    private val incrementFailedAttemptsCountUseCase: IncrementFailedAttemptsCountUseCase,
    private val incrementSelfExcludedFailedAttemptsCountUseCase: IncrementSelfExcludedFailedAttemptsCountUseCase,
    private val loginUseCase: LoginUseCase,
    private val observeDigestStateUseCase: ObserveDigestStateUseCase,
    private val saveSecurePasswordUseCase: SaveSecurePasswordUseCase,
    private val sendIcjeTestUseCase: SendIcjeTestUseCase,
) : ActivityBaseViewModel<LoginViewState, LoginEffect>(
    appContext = appContext,
    initialViewState = LoginViewState()
), FingerprintOnboardingView {

    // Debug helpers are only enabled outside production release builds.
    private val isDebugBuild: Boolean =
        appEnvironment != AppEnvironment.PROD && appBuildMode != AppBuildMode.RELEASE
    // Whether the biometric switch is on. It has no initializer here: init assigns it from the
    // logged-in state or biometric capability, and afterwards only OnUpdateBiometric changes it.
    // submitLogin reads it through saveBiometricPreference.
    private var isBiometricEnabled: Boolean
    // Seeded from the stored username, with null read as empty. updateUsername keeps it in step
    // with the text field, and it is sent as-is in credentials and to sendIcjeTest.
    private var username: String = getLoginUseCase.getUsername().orEmpty()
    // Holds the cleaned password, never the raw input. onBiometricEnrolled saves whatever value it
    // holds at that moment.
    private var password: String = ""
    // The running login request, if any. performLogin cancels it before starting another and
    // onPaused cancels it, so at most one request launched through performLogin is live.
    private var loginJob: Job? = null
    // Makes submitLogin ignore repeated taps and stops updateLoginButtonState from touching the
    // button while a request runs. The failure paths and onPaused clear it; the success callbacks
    // leave it set.
    private var isLoading: Boolean = false

    // Single entry point for UI events. Inside this class, LoginAction resolves to the nested
    // sealed interface, while LoginEffect is the package-level LoginAction imported under another
    // name, so incoming events and outgoing effects are separate types.
    fun onAction(action: LoginAction) {
        when (action) {
            is LoginAction.OnUsernameTextChange -> {
                // The field is updated first so that updateLoginButtonState sees the new value;
                // the view state then echoes the typed text back.
                updateUsername(action.updatedUsername)
                updateViewState {
                    it.copy(username = action.updatedUsername)
                }
            }

            is LoginAction.OnPasswordTextChange -> {
                // The cleaned value, not the typed one, is both stored and shown in the field, so
                // the displayed text and the submitted password always match.
                val password = cleanPasswordUseCase.clean(action.updatedPassword)
                updatePassword(password)
                updateViewState {
                    it.copy(passwordViewState = it.passwordViewState.copy(text = password))
                }
            }

            LoginAction.OnTogglePasswordVisibility -> updateViewState {
                it.copy(
                    passwordViewState = it.passwordViewState
                        .copy(isPasswordVisible = !it.passwordViewState.isPasswordVisible)
                )
            }

            // Clearing the modal first removes the pending-test dialog before the request starts;
            // a failed request opens a new modal from sendIcjeTest.
            LoginAction.OnSendIcjeTestClick -> {
                clearLoginError()
                sendIcjeTest()
            }

            // Positive button of the restricted-account modal: it hides the modal and calls
            // setHandled on restrictedPopupManager.
            LoginAction.OnAccountBlockedClick -> {
                clearLoginError()
                restrictedPopupManager.setHandled()
            }

            LoginAction.OnForgotPasswordClick -> {
                // The username goes to the forgot-password screen only when isEmail accepts it;
                // otherwise null is passed.
                val validUsername = username.takeIf { isEmail(it) }
                sendEffect(LoginEffect.GoToForgotPassword(validUsername))
            }

            LoginAction.OnRegulationRedirect -> {
                clearLoginError()
                // The documents screen opens only when a token is present, but the screen closes
                // and the token is marked handled in either case. The navigation effect is sent
                // before Close.
                regulationTokenManager.regulationToken()?.let { regulationToken ->
                    sendEffect(LoginEffect.GoToDocumentsIdentity(regulationToken.token))
                }
                closeLogin()
                regulationTokenManager.markHandled()
            }

            is LoginAction.OnAnnotatedLinkClick -> {
                sendEffect(LoginEffect.OpenLink(action.link))
            }

            is LoginAction.OnUpdateBiometric -> {
                // Changes only the local flag and the switch. The preference is stored later, when
                // submitLogin calls saveBiometricPreference.
                updateBiometricPreference(action.enable)
            }

            LoginAction.OnCreateAccountClick -> openRegistration()

            LoginAction.OnBackClick -> closeLogin()

            // Same as OnForgotPasswordClick, but it clears the modal first, because it is wired as
            // a button inside the blocked-account and wrong-password dialogs.
            LoginAction.OnModalForgotPasswordClick -> {
                clearLoginError()
                val validUsername = username.takeIf { isEmail(it) }
                sendEffect(LoginEffect.GoToForgotPassword(validUsername))
            }

            LoginAction.OnLoginClick -> {
                submitLogin()
            }

            LoginAction.OnDismissDialog -> clearLoginError()

            // Unlike OnDismissDialog, it also calls trackIcjePopupCta(false). It is the positive
            // action of the test-request error modal built in sendIcjeTest.
            LoginAction.OnDismissError -> {
                analyticsManager.trackIcjePopupCta(false)
                clearLoginError()
            }
        }
    }

    // Cancelling the job means a request still running at pause may never reach its onSuccess or
    // onFailure callback, so the loading flag and buttons are reset here. This runs before
    // super.onPaused().
    override fun onPaused() {
        loginJob?.cancel()
        isLoading = false
        updateViewState {
            it.copy(loginButtonEnabled = true, loginButtonLoading = false, registerButtonEnabled = true)
        }
        super.onPaused()
    }

    // Each resume subscribes to every stream again and hands it to addPauseDisposable or
    // addPauseJob. startBiometricAuthentication comes last, so all observers, including the
    // biometric results observer, exist when it runs.
    override fun onResumed() {
        super.onResumed()
        analyticsManager.trackOpenScreen("Login")

        // Only OnboardingToHandle events pass the filter; onOnboardingToHandle then decides
        // whether to show onboarding or mark it handled.
        fingerprintManager.observeEvents()
            .filter { it is FingerprintOnboarding.OnboardingEvent.OnboardingToHandle }
            .subscribe {
                onOnboardingToHandle()
            }.addPauseDisposable()

        // ENROLLED saves the current password for biometric use, AUTHENTICATED logs in with stored
        // credentials, and LOCKOUT or a cancelled enrollment marks onboarding handled. Other
        // states are ignored.
        biometricManager
            .observeResults()
            .subscribe { state ->
                when (state) {
                    BiometricAuthManager.BiometricAuthState.ENROLLED -> onBiometricEnrolled()
                    BiometricAuthManager.BiometricAuthState.AUTHENTICATED -> loginWithStoredCredentials()
                    BiometricAuthManager.BiometricAuthState.LOCKOUT,
                    BiometricAuthManager.BiometricAuthState.CANCELLED_ENROLLMENT -> cancelBiometricPrompt()
                    else -> Unit
                }
            }.addPauseDisposable()

        // A deeplink that arrives while this screen is shown is passed on as an effect, and then
        // the screen closes. closeLogin also resets the relay.
        deeplinkManager.observeDeeplinks()
            .subscribe {
                sendEffect(LoginEffect.DispatchDeeplink(it))
                closeLogin()
            }.addPauseDisposable()

        // Only ToHandleResult digest results get through filterIsInstance; each one opens the
        // digest and closes login without going through closeLogin. The job is registered with
        // addPauseJob because it is launched in viewModelScope rather than subscribed.
        viewModelScope.launch {
            observeDigestStateUseCase.observeDigestState()
                .filterIsInstance<DigestResult.ToHandleResult>()
                .collect {
                    sendEffect(LoginEffect.OpenDigest)
                    sendEffect(LoginEffect.Close)
                }
        }.addPauseJob()

        // Central failure sink. It first does analytics, then releases loading, re-enables the
        // buttons, restores ImeAction.Done and shows the dialog for the given reason.
        getLoginFailedInfoUseCase.observeLoginState().subscribe { info: LoginFailedInfo ->
            trackLoginFailure(info.reason)
            isLoading = false
            updateViewState {
                it.copy(
                    loginButtonEnabled = true,
                    loginButtonLoading = false,
                    registerButtonEnabled = true,
                    imeAction = ImeAction.Done,
                    modalViewState = buildLoginFailedState(info)
                )
            }
            // This runs after buildLoginFailedState has already read getLoginTimestamp() for this
            // failure, so the wrong-password message is chosen from the value as it stood before
            // this execute() call.
            if (info.reason == LoginFailureReason.WRONG_LOGIN_PASSWORD) {
                incrementFailedAttemptsCountUseCase.execute()
            }
        }.addPauseDisposable()

        // The cast below holds because the filter lets only ToHandle through. Statuses other than
        // the two redirect kinds are ignored.
        regulationTokenManager.observeStatus()
            .filter { it is RegulationTokenManager.Status.ToHandle }
            .subscribe { status ->
                val toHandle = status as RegulationTokenManager.Status.ToHandle
                when (toHandle.regulationToken.status) {
                    // Navigates with the token, closes the screen through closeLogin, then marks
                    // the token handled.
                    RegulationToken.Status.REDIRECT_TO_REGULATION_PAGE -> {
                        sendEffect(LoginEffect.GoToRegulation(toHandle.regulationToken.token))
                        closeLogin()
                        regulationTokenManager.markHandled()
                    }

                    // Only shows a modal; navigation waits for its confirm button, which sends
                    // OnRegulationRedirect.
                    RegulationToken.Status.REDIRECT_TO_DOCUMENT_POPUP -> {
                        updateViewState { it.copy(modalViewState = buildRegulationDocumentState()) }
                    }

                    else -> {}
                }
            }.addPauseDisposable()

        // Any ToHandle status replaces the current modal with the restricted-account dialog, whose
        // confirm sends OnAccountBlockedClick.
        restrictedPopupManager.statusStream
            .filter { it is RestrictedPopupManager.UserStatusState.ToHandle }
            .subscribe {
                updateViewState { it.copy(modalViewState = buildRestrictedPopupState()) }
            }.addPauseDisposable()

        // Errors from the user-status stream and from the balance stream both release loading and
        // show the generic error modal.
        userStatusManager.errors
            .subscribe {
                onLoginError()
            }.addPauseDisposable()

        balanceManager.errors
            .subscribe {
                onLoginError()
            }.addPauseDisposable()

        // Runs on every resume, so biometric login is attempted again each time the screen
        // returns.
        startBiometricAuthentication()
    }

    // Skipping fingerprint onboarding still asks the view to show the biometric prompt, while
    // continuing only marks onboarding handled.
    override fun onSkipClicked() {
        sendEffect(LoginEffect.ShowBiometricPrompt)
    }

    override fun onNextClicked() {
        fingerprintManager.markOnboardingHandled()
    }

    // Passes the activity and the possibly null intent straight to pushManager.onNewIntent; the
    // view state is not touched.
    fun onActivityResult(activity: Activity, intent: Intent?) {
        pushManager.onNewIntent(activity, intent)
    }

    // Runs after every property initializer above, so username is already read from storage and
    // password is still empty here.
    init {
        isBiometricEnabled = getFirstLoginStateUseCase.isLoggedIn() || fingerprintManager.canUseBiometricLogin()
        // Registered once here with addDisposable, unlike the per-resume subscriptions; each
        // emission closes the screen without resetting the deeplink relay.
        loggingInHandledUseCase.observe().subscribe {
            sendEffect(LoginEffect.Close)
        }.addDisposable()
        updateViewState {
            it.copy(
                username = username,
                biometricSwitchViewState = BiometricSwitchViewState(
                    displaySwitch = biometricManager.isAvailable(),
                    switchViewState = SwitchViewState(checked = isBiometricEnabled)
                ),
                isFocusRequestedOnUsername = username.isEmpty(),
                isFocusRequestedOnPassword = username.isNotEmpty() && password.isEmpty()
            )
        }
        // Debug builds prefill the password by dispatching an ordinary password change, so the
        // text goes through cleaning and refreshes the button state like typed input.
        if (isDebugBuild) {
            onAction(LoginAction.OnPasswordTextChange("DEBUG_PASSWORD_PLACEHOLDER"))
        }
        userManager.session
    }

    // Every exit routed through here clears the deeplink relay before Close.
    private fun closeLogin() {
        deeplinkManager.reset()
        sendEffect(LoginEffect.Close)
    }

    // Builds a clickable message whose link label is annotated inside the formatted text, with the
    // label as both tag and value. Example: label "here" in "Tap HERE to continue" matches at
    // index 4 ignoring case, so the annotation spans 4 to 8. The formatted message must contain
    // the label for the range to land on it.
    private fun buildLinkedMessage(
        linkLabelRes: Int,
        formattedDate: String,
        messageRes: Int
    ): ModalContentText {
        val linkText = getString(linkLabelRes)
        val fullText = getStringFormatted(messageRes, formattedDate)
        val linkStart = fullText.indexOf(linkText, ignoreCase = true)

        return ModalContentText(
            isClickable = true,
            contentText = buildAnnotatedString {
                append(fullText)
                addStringAnnotation(linkText, linkText, linkStart, linkStart + linkText.length)
            }
        )
    }

    // Non-clickable message; the text is appended with defaultHtmlTextStyles, unlike the
    // ModalContentText(String) constructor used by the regulation and test dialogs.
    private fun buildPlainMessage(text: String): ModalContentText =
        ModalContentText(
            isClickable = false,
            contentText = buildAnnotatedString {
                appendTextWithStyles(text, defaultHtmlTextStyles())
            }
        )

    // Only marks onboarding handled; the switch and isBiometricEnabled stay as they are.
    private fun cancelBiometricPrompt() {
        fingerprintManager.markOnboardingHandled()
    }

    private fun onOnboardingToHandle() {
        if (fingerprintManager.shouldShowOnboarding()) {
            sendEffect(LoginEffect.ShowFingerprintOnboarding)
        } else {
            fingerprintManager.markOnboardingHandled()
        }
    }

    private fun disableBiometricLogin() {
        fingerprintManager.resetSession()
    }

    // If biometric login is possible, the biometric manager is told to mark authentication.
    // Otherwise the fingerprint session is reset.
    private fun startBiometricAuthentication() {
        if (fingerprintManager.canUseBiometricLogin()) {
            biometricManager.markAuthenticated()
        } else {
            disableBiometricLogin()
        }
    }

    // An empty ModalViewState hides any open dialog.
    private fun clearLoginError() {
        updateViewState { it.copy(modalViewState = ModalViewState()) }
    }

    // Generic dialog used for FAILED, for user-status and balance errors, and for both failure
    // callbacks of performLogin.
    private fun buildDefaultErrorState() = ModalViewState(
        displayModal = true,
        title = getString(R.string.login_error_dialog_title),
        modalContentText = buildPlainMessage(getString(R.string.login_error_dialog_desc)),
        positiveButtonText = getString(R.string.login_error_dialog_confirm)
    )

    // Its confirm button sends OnAccountBlockedClick, which clears the modal and calls setHandled.
    private fun buildRestrictedPopupState() = ModalViewState(
        displayModal = true,
        title = getString(R.string.login_restricted_popup_title),
        modalContentText = buildPlainMessage(getString(R.string.login_restricted_popup_desc)),
        positiveButtonText = getString(R.string.login_error_dialog_confirm),
        positiveButtonAction = LoginAction.OnAccountBlockedClick
    )

    // Its confirm button sends OnRegulationRedirect, which opens the documents screen when a token
    // exists.
    private fun buildRegulationDocumentState() = ModalViewState(
        displayModal = true,
        title = getString(R.string.login_regulation_document_title),
        modalContentText = ModalContentText(getString(R.string.login_regulation_document_desc)),
        positiveButtonText = getString(R.string.login_error_dialog_confirm),
        positiveButtonAction = LoginAction.OnRegulationRedirect
    )

    // Maps each failure reason to a dialog. The when is used as an expression without an else, so
    // the compiler requires a branch for every reason, and adding a reason fails to compile until
    // it is handled here.
    private fun buildLoginFailedState(info: LoginFailedInfo): ModalViewState {
        val date = info.reactivationDate
        // One forgot-password action shared by the blocked and wrong-password dialogs.
        val forgetPwd = LoginAction.OnModalForgotPasswordClick
        return when (info.reason) {
            LoginFailureReason.ACCOUNT_BLOCKED -> {
                // Blocked with no reactivation date: the dialog has a cancel button plus a confirm
                // button that leads to forgot password.
                if (date == null) {
                    val text = R.string.login_account_blocked_error
                    ModalViewState(
                        displayModal = true,
                        showNegativeButton = true,
                        title = getString(R.string.login_error_dialog_title),
                        modalContentText = buildPlainMessage(getString(text)),
                        positiveButtonText = getString(R.string.login_error_dialog_confirm),
                        negativeButtonText = getString(CommonR.string.cancel),
                        positiveButtonAction = forgetPwd
                    )
                } else {
                    // Holds the formatted reactivation date; both branches assign it before
                    // building the message.
                    var formatted = ""
                    val modalContent = when {
                        // Only when telroTra is TelroTra.FR does the text depend on
                        // getLoginExpiry(). A value of 0 picks the first-attempt text and 1 the
                        // second-attempt text; any other value, such as 5, picks the general
                        // self-excluded text. Each option carries a clickable link label.
                        telroTra == TelroTra.FR -> {
                            val selfExcludedAttempts =
                                getSelfExcludedFailedAttemptsCountUseCase.getLoginExpiry()
                            formatted = date.formatDate().orEmpty()
                            when {
                                selfExcludedAttempts == 0L -> buildLinkedMessage(
                                    linkLabelRes = R.string.login_self_excluded_error_first_attempt_link,
                                    formattedDate = formatted,
                                    messageRes = R.string.login_self_excluded_error_first_attempt
                                )

                                selfExcludedAttempts == 1L -> buildLinkedMessage(
                                    linkLabelRes = R.string.login_self_excluded_error_second_attempt_link,
                                    formattedDate = formatted,
                                    messageRes = R.string.login_self_excluded_error_second_attempt
                                )

                                else -> buildLinkedMessage(
                                    linkLabelRes = R.string.login_self_excluded_error_link,
                                    formattedDate = formatted,
                                    messageRes = R.string.login_self_excluded_error
                                )
                            }.also {
                                // Runs once each time this branch builds a dialog, after the
                                // message was chosen from the earlier value, so building the state
                                // has a side effect.
                                incrementSelfExcludedFailedAttemptsCountUseCase.execute()
                            }
                        }

                        else -> {
                            // Every other TelroTra value gets plain text with the date, no link
                            // and no execute() call.
                            formatted = date.formatDate().orEmpty()
                            buildPlainMessage(
                                getStringFormatted(R.string.login_self_excluded_by_brand_error, formatted)
                            )
                        }
                    }
                    // Dated blocks show only a confirm button, with no action set here.
                    ModalViewState(
                        displayModal = true,
                        title = getString(R.string.login_error_dialog_title),
                        modalContentText = modalContent,
                        positiveButtonText = getString(R.string.login_error_dialog_confirm)
                    )
                }
            }

            LoginFailureReason.FAILED -> buildDefaultErrorState()

            // Session-limit, country and pending-validation failures share one shape: the common
            // title, a plain message and a confirm button only.
            LoginFailureReason.SESSION_TIME_LIMIT_EXCEEDED -> {
                ModalViewState(
                    displayModal = true,
                    title = getString(R.string.login_error_dialog_title),
                    modalContentText = buildPlainMessage(getString(R.string.login_session_time_limit_exceeded_error)),
                    positiveButtonText = getString(R.string.login_error_dialog_confirm)
                )
            }

            // Question and body are joined with a blank line. Confirm sends OnSendIcjeTestClick,
            // and the negative button has no action set here.
            LoginFailureReason.AWAITING_ICJE_TEST -> {
                val body =
                    "${getString(R.string.login_icje_pending_error_question)}\n\n${getString(R.string.login_icje_pending_error_body)}"
                ModalViewState(
                    displayModal = true,
                    showNegativeButton = true,
                    title = getString(R.string.login_icje_pending_error_title),
                    modalContentText = ModalContentText(body),
                    positiveButtonText = getString(R.string.login_icje_pending_error_desc_positive_button),
                    negativeButtonText = getString(R.string.login_icje_pending_error_desc_negative_button),
                    positiveButtonAction = LoginAction.OnSendIcjeTestClick
                )
            }

            LoginFailureReason.WRONG_LOGIN_PASSWORD -> {
                // Compares the value from getLoginTimestamp() with 2. Exactly 2 picks the
                // second-try subtitle; any other value, such as 0, 1 or 3, picks the standard one.
                val maxAttempts = getFailedAttemptsCountUseCase.getLoginTimestamp() == 2L
                val message = if (maxAttempts) {
                    R.string.login_generic_error_subtitle_2nd_try
                } else {
                    R.string.login_generic_error_subtitle
                }
                // The negative button leads to forgot password; the try-again button sets no
                // action here.
                ModalViewState(
                    displayModal = true,
                    showNegativeButton = true,
                    title = getString(R.string.login_error_dialog_title),
                    modalContentText = buildPlainMessage(getString(message)),
                    positiveButtonText = getString(R.string.login_error_dialog_confirm_try_again),
                    negativeButtonText = getString(R.string.login_error_dialog_cancel),
                    negativeButtonAction = forgetPwd
                )
            }

            LoginFailureReason.USER_COUNTRY_DOES_NOT_ALLOW_LOGIN -> {
                ModalViewState(
                    displayModal = true,
                    title = getString(R.string.login_error_dialog_title),
                    modalContentText = buildPlainMessage(getString(R.string.login_user_country_does_not_allow_error)),
                    positiveButtonText = getString(R.string.login_error_dialog_confirm)
                )
            }

            LoginFailureReason.PENDING_VALIDATION -> {
                ModalViewState(
                    displayModal = true,
                    title = getString(R.string.login_error_dialog_title),
                    modalContentText = buildPlainMessage(getString(R.string.login_pending_validation_error)),
                    positiveButtonText = getString(R.string.login_error_dialog_confirm)
                )
            }
        }
    }

    // Shared by manual and stored-credential login. Any earlier job is cancelled first, so a newer
    // call supersedes one still in flight. The callbacks run inside the coroutine after
    // loginWithCredentials returns; a result that is neither isOk nor isErr calls neither of them.
    private fun performLogin(
        credentials: UserCredentials,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        loginJob?.cancel()
        loginJob = viewModelScope.launch {
            val result = loginUseCase.loginWithCredentials(credentials, deviceIdentifier.getDeviceId())
            if (result.isOk) {
                onSuccess()
            } else if (result.isErr) {
                onFailure(result.error)
            }
        }
    }

    private fun updateBiometricPreference(isChecked: Boolean) {
        isBiometricEnabled = isChecked
        updateViewState {
            it.copy(
                biometricSwitchViewState = it.biometricSwitchViewState.copy(
                    switchViewState = SwitchViewState(checked = isChecked)
                )
            )
        }
    }

    // Generic failure handling without logging the cause; it resets loading and the buttons and
    // shows the default dialog.
    private fun onLoginError() {
        isLoading = false
        updateViewState {
            it.copy(
                loginButtonEnabled = true,
                loginButtonLoading = false,
                registerButtonEnabled = true,
                imeAction = ImeAction.Done,
                modalViewState = buildDefaultErrorState()
            )
        }
    }

    // The early return turns taps during a request into no-ops. The biometric choice is stored
    // before the request starts. While loading, the login button stays enabled but shows its
    // loading state, and register is disabled.
    private fun submitLogin() {
        if (isLoading) {
            return
        }
        isLoading = true
        saveBiometricPreference()
        updateViewState {
            it.copy(
                loginButtonEnabled = true,
                loginButtonLoading = true,
                registerButtonEnabled = false,
                imeAction = ImeAction.None
            )
        }
        analyticsManager.trackLoginCta()
        // On success nothing changes here. On failure the generic dialog is shown and the
        // throwable is not logged.
        performLogin(
            UserCredentials(username, password),
            { doNothing() },
            { onLoginError() }
        )
    }

    // Used by stored-credential login. It logs the throwable, including
    // StoredCredentialsUnavailableException when nothing is stored, then resets loading and shows
    // the generic dialog.
    private fun onLoginFailure(throwable: Throwable) {
        exceptionLogger.log(throwable)
        isLoading = false
        updateViewState {
            it.copy(
                loginButtonEnabled = true,
                loginButtonLoading = false,
                registerButtonEnabled = true,
                imeAction = ImeAction.Done,
                modalViewState = buildDefaultErrorState()
            )
        }
    }

    // Tracks the register tap, navigates, then closes through closeLogin, which resets the
    // deeplink relay.
    private fun openRegistration() {
        analyticsManager.trackRegisterCta("Login")
        sendEffect(LoginEffect.GoToRegister)
        closeLogin()
    }

    // This request is not kept in loginJob, so neither onPaused nor a new login cancels it. Only
    // an error result changes state: it opens a dialog whose confirm sends OnDismissError. A
    // success leaves the screen as it is.
    private fun sendIcjeTest() {
        analyticsManager.trackIcjePopupCta(true)
        viewModelScope.launch {
            val result = sendIcjeTestUseCase.login(username)
            if (result.isErr) {
                updateViewState {
                    it.copy(
                        modalViewState = ModalViewState(
                            displayModal = true,
                            title = getString(R.string.login_icje_test_error_title),
                            modalContentText = ModalContentText(getString(R.string.login_icje_test_error_desc)),
                            positiveButtonText = getString(R.string.login_error_dialog_confirm),
                            positiveButtonAction = LoginAction.OnDismissError
                        )
                    )
                }
            }
        }
    }

    // Both setters refresh the button right after storing, so the button always reflects the
    // latest pair of values unless a request is loading.
    private fun updatePassword(value: String) {
        password = value
        updateLoginButtonState()
    }

    private fun updateUsername(value: String) {
        username = value
        updateLoginButtonState()
    }

    // Only AWAITING_ICJE_TEST is reported; all other reasons send no failure analytics.
    private fun trackLoginFailure(reason: LoginFailureReason) {
        when (reason) {
            LoginFailureReason.AWAITING_ICJE_TEST -> analyticsManager.trackIcjePopupDisplayed()
            else -> Unit
        }
    }

    // Called on every manual submit. A disabled switch also resets the fingerprint session, and
    // setShouldPrompt stores the flag in either case.
    private fun saveBiometricPreference() {
        if (!isBiometricEnabled) {
            disableBiometricLogin()
        }
        fingerprintManager.setShouldPrompt(isBiometricEnabled)
    }

    private fun updateLoginButtonState() {
        val isFilled = username.isNotBlank() && password.isNotBlank()
        if (!isLoading) {
            if (isFilled) {
                updateViewState { it.copy(loginButtonEnabled = true, imeAction = ImeAction.Done) }
            } else {
                updateViewState { it.copy(loginButtonEnabled = false, imeAction = ImeAction.None) }
            }
        }
    }

    // Triggered by an AUTHENTICATED biometric result. If no stored credentials exist, it goes
    // straight to onLoginFailure with StoredCredentialsUnavailableException; on success it marks
    // onboarding handled.
    private fun loginWithStoredCredentials() {
        isLoading = true
        updateViewState {
            it.copy(
                loginButtonEnabled = true,
                loginButtonLoading = true,
                registerButtonEnabled = false,
                imeAction = ImeAction.None
            )
        }
        getStoredCredentialsUseCase.getLoginInfo()?.let { credentials ->
            performLogin(
                credentials,
                { fingerprintManager.markOnboardingHandled() },
                { throwable -> onLoginFailure(throwable) }
            )
        } ?: onLoginFailure(StoredCredentialsUnavailableException())
    }

    // After enrollment, preferences are reset, then the current password field value is saved
    // through saveSecurePasswordUseCase, then onboarding is marked handled.
    private fun onBiometricEnrolled() {
        fingerprintManager.resetPreferences()
        saveSecurePasswordUseCase.savePassword(password)
        fingerprintManager.markOnboardingHandled()
    }

    // Creation contract for this ViewModel through BaseViewModelFactory.
    interface Factory : BaseViewModelFactory<LoginViewModel>

    // UI events handled by onAction. The objects carry no data; the data classes carry the text,
    // link or switch value from the view. Several are also stored as modal button actions and come
    // back to onAction when that button is pressed.
    sealed interface LoginAction {
        data class OnAnnotatedLinkClick(val link: String) : LoginAction
        object OnAccountBlockedClick : LoginAction
        object OnSendIcjeTestClick : LoginAction
        object OnDismissError : LoginAction
        object OnDismissDialog : LoginAction
        object OnRegulationRedirect : LoginAction
        object OnCreateAccountClick : LoginAction
        object OnForgotPasswordClick : LoginAction
        object OnTogglePasswordVisibility : LoginAction
        object OnModalForgotPasswordClick : LoginAction
        object OnBackClick : LoginAction
        data class OnUpdateBiometric(val enable: Boolean) : LoginAction
        object OnLoginClick : LoginAction
        data class OnPasswordTextChange(val updatedPassword: String) : LoginAction
        data class OnUsernameTextChange(val updatedUsername: String) : LoginAction
    }

    companion object
}
