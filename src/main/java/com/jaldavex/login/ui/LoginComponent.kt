package com.jaldavex.login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.compose.extensions.statusBarHeightPadding
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.password.PasswordInputField
import com.jaldavex.feature.footer.ui.view.FooterView
import com.jaldavex.login.BiometricSwitchViewState
import com.jaldavex.login.LoginViewModel
import com.jaldavex.login.LoginViewState
import com.jaldavex.login.ModalViewState
import com.jaldavex.login.R
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.DownButtonViewState
import com.jaldavex.tactics.modals.ModalButtonStyle
import com.jaldavex.tactics.modals.UpButtonViewState
import com.jaldavex.tactics.switch_.Switch
import com.jaldavex.toolbar.LogoHeaderComponent
import kotlin.math.ceil
import resources.R as ResourcesR
import theme.ExtendedSpacing
import theme.bgContainer
import theme.bgDefaultAlt
import theme.body14Medium
import theme.borderSubtle
import theme.headingStyle
import theme.textDefaultContrast
import theme.textPrimary
import app.compose.text.stringResourceWithPreview as stringResource

/**
 * Connects the view model to the stateless LoginView, which receives only the current state and an
 * action callback.
 */
@Composable
fun LoginComponent(
    viewModel: LoginViewModel
) {
    val viewState by viewModel.viewStatesAsState()
    LoginView(
        viewState = viewState,
        onAction = { action -> viewModel.onAction(action) }
    )
}

@Composable
fun LoginView(
    viewState: LoginViewState,
    onAction: (LoginViewModel.LoginAction) -> Unit
) {
    // Remembered only while this composable stays in composition, so focus is requested again if
    // the screen is recreated.
    val keyboardIsDisplayed = remember { mutableStateOf(false) }
    val focusRequester = remember {
        FocusRequester()
    }
    val windowsInfo = LocalWindowInfo.current

    // Keyed on Unit, so the collector starts once and runs until the view leaves composition.
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current focus value first and then every change, so focus is
        // requested as soon as the window gains focus.
        snapshotFlow { windowsInfo.isWindowFocused }.collect { isWindowFocused ->
            if (isWindowFocused && !keyboardIsDisplayed.value) {
                // Flips the flag to true so that later regains of window focus never steal focus
                // back.
                keyboardIsDisplayed.value = !keyboardIsDisplayed.value
                // The one FocusRequester is attached to whichever field the view state flags for
                // focus, username or password.
                focusRequester.requestFocus()
            }
        }
    }

    // Background colour first, then the image scaled to full width and pinned to the top, painted
    // over it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.bgDefaultAlt)
            .paint(
                painter = painterResource(ResourcesR.drawable.login_background),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth
            )
            .testTag("LoginView")
    ) {
        LogoHeaderComponent(
            modifier = Modifier.statusBarHeightPadding(),
            onCloseButtonClick = { onAction(LoginViewModel.LoginAction.OnBackClick) }
        )

        // Only this inner column scrolls; the logo header above stays in place.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    state = rememberScrollState()
                )
        ) {
            Section {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("LoginTitle"),
                    text = stringResource(R.string.connection_screen_connection_login_button, "Login"),
                    style = headingStyle(),
                    color = MaterialTheme.colors.textPrimary,
                    textAlign = TextAlign.Center
                )

                // The keyboard Done action submits only when the login button would be enabled, so
                // it cannot bypass that state.
                InputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Medium.size)
                        .testTag("UsernameEmailInputField")
                        .then(
                            if (viewState.isFocusRequestedOnUsername) {
                                // Attached only while the view state flags the username for focus;
                                // otherwise the plain Modifier leaves the field untouched.
                                Modifier.focusRequester(
                                    focusRequester = focusRequester
                                )
                            } else {
                                Modifier
                            }
                        ),
                    value = viewState.username,
                    specs = InputFieldSpecs(InputFieldLines.TWO_LINE, state = InputFieldState.DEFAULT),
                    placeholder = stringResource(R.string.connection_user_password_username_email_user_input_explanation, "Email or username"),
                    onValueChange = { text -> onAction(LoginViewModel.LoginAction.OnUsernameTextChange(text)) },
                    keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = viewState.imeAction),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (viewState.loginButtonEnabled) {
                                onAction(LoginViewModel.LoginAction.OnLoginClick)
                            }
                        }
                    )
                )

                // Same rule as the username field: Done submits only while login is enabled.
                PasswordInputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Medium.size)
                        .testTag("PasswordInputField")
                        .then(
                            if (viewState.isFocusRequestedOnPassword) {
                                Modifier.focusRequester(
                                    focusRequester = focusRequester
                                )
                            } else {
                                Modifier
                            }
                        ),
                    state = viewState.passwordViewState,
                    onTextChanged = { text -> onAction(LoginViewModel.LoginAction.OnPasswordTextChange(text)) },
                    onTogglePasswordVisible = { onAction(LoginViewModel.LoginAction.OnTogglePasswordVisibility) },
                    onDone = {
                        if (viewState.loginButtonEnabled) {
                            onAction(LoginViewModel.LoginAction.OnLoginClick)
                        }
                    },
                    imeAction = viewState.imeAction
                )

                // The row is shown only when the biometric view state asks for it.
                if (viewState.biometricSwitchViewState.displaySwitch) {
                    BiometricSwitchComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ExtendedSpacing.Medium.size)
                            .testTag("BiometricSwitchContainer"),
                        biometricSwitchViewState = viewState.biometricSwitchViewState,
                        onAction = onAction
                    )
                }

                ButtonWithText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Medium.size)
                        .testTag("LoginButton"),
                    text = stringResource(R.string.connection_screen_connection_login_button, "Connect"),
                    specs = ButtonSpecs(ButtonType.PRIMARY, ButtonSize.LARGE),
                    enabled = viewState.loginButtonEnabled,
                    loading = viewState.loginButtonLoading,
                    onClick = { onAction(LoginViewModel.LoginAction.OnLoginClick) }
                )

                ButtonWithText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Medium.size)
                        .testTag("ForgotPasswordButton"),
                    text = stringResource(R.string.connection_forgot_password_title, "Forgot password"),
                    specs = ButtonSpecs(ButtonType.GHOST, ButtonSize.LARGE),
                    onClick = { onAction(LoginViewModel.LoginAction.OnForgotPasswordClick) }
                )
            }

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xlarge.size)
                    .testTag("RegisterTitle"),
                text = stringResource(R.string.connection_screen_connection_text_doesnt_have_account, "you don't have an account?"),
                style = body14Medium(),
                color = MaterialTheme.colors.borderSubtle,
                textAlign = TextAlign.Center
            )

            // The button always looks enabled; a click is dropped unless registerButtonEnabled is
            // true.
            ButtonWithText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xsmall.size)
                    .testTag("RegisterButton"),
                text = stringResource(R.string.connection_screen_connection_button_signup, "Register"),
                specs = ButtonSpecs(ButtonType.GHOST_ALT, ButtonSize.LARGE),
                onClick = { if (viewState.registerButtonEnabled) onAction(LoginViewModel.LoginAction.OnCreateAccountClick) }
            )

            // Placed between the register button and the footer, so its height pushes the footer
            // down.
            LoginSpacer()

            FooterView(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.bgContainer)
                    .padding(
                        start = ExtendedSpacing.Small.size,
                        top = ExtendedSpacing.Large.size,
                        end = ExtendedSpacing.Small.size
                    )
            )
        }

        // Drawn after the scroll area inside the outer column and shown only while displayModal is
        // true.
        if (viewState.modalViewState.displayModal) {
            LoginModal(
                modalViewState = viewState.modalViewState,
                onAction = onAction
            )
        }
    }
}

@Composable
private fun LoginSpacer() {
    val density = LocalDensity.current
    // Holds a distance in dp, not a position; null means not yet measured.
    var footerPositionY: Int? by remember { mutableStateOf(null) }
    // Falls back to the Xxxlarge spacing until a positive distance has been measured.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = footerPositionY?.dp ?: ExtendedSpacing.Xxxlarge.size)
            .onGloballyPositioned { coordinates ->
                // Measured once: the remaining parent height below the spacer becomes its top padding.
                val parentHeight = coordinates.parentLayoutCoordinates?.size?.height
                // The null check makes the measure run once; without it, each new padding would
                // move the spacer and start another pass.
                if (parentHeight != null && footerPositionY == null) {
                    // The spacer's top edge in parent pixels, cut to an Int.
                    val spacerPositionY = coordinates.positionInParent().y.toInt()
                    // Pixel gap from the spacer to the parent's bottom, turned into dp. With a
                    // parent 2000 px high, the spacer at 1400 px and density 2.5, this gives (2000
                    // - 1400) / 2.5 = 240 dp.
                    val distance = ((ceil(parentHeight * 1.0) - spacerPositionY) / density.density).toInt()

                    // A zero or negative gap leaves the value null, so the fallback padding stays
                    // and the next layout pass measures again.
                    if (distance > 0) {
                        footerPositionY = distance
                    }
                }
            }
    )
}

/**
 * Biometric switch row: label "Enable fingerprint" and the stateful switch.
 */
@Composable
fun BiometricSwitchComponent(
    modifier: Modifier = Modifier,
    biometricSwitchViewState: BiometricSwitchViewState,
    onAction: (LoginViewModel.LoginAction) -> Unit,
) {
    // Label and switch sit side by side, centred both ways.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.connection_screen_fingerprint, "Enable fingerprint"),
            color = MaterialTheme.colors.textPrimary,
            style = body14Medium()
        )
        // The new switch value goes to the view model as OnUpdateBiometric.
        Switch(
            viewState = biometricSwitchViewState.switchViewState,
            modifier = Modifier
                .padding(start = ExtendedSpacing.Xsmall.size)
                .testTag("BiometricSwitch"),
            onCheckedChange = {
                onAction(LoginViewModel.LoginAction.OnUpdateBiometric(it))
            }
        )
    }
}

@Composable
fun LoginModal(
    modalViewState: ModalViewState,
    onAction: (LoginViewModel.LoginAction) -> Unit
) {
    // Dismissal, positive and negative buttons each send the action carried by the modal state, so
    // this composable holds no modal logic.
    BasicModal(
        titleText = modalViewState.title,
        content = {
            ClickableText(
                text = modalViewState.modalContentText.contentText,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("ModalMessage"),
                style = body14Medium().copy(
                    color = MaterialTheme.colors.textDefaultContrast,
                    textAlign = TextAlign.Center
                ),
                onClick = { offset ->
                    modalViewState.modalContentText.contentText.getStringAnnotations(start = offset, end = offset).firstOrNull()?.let {
                        // Only the first annotation spanning the tapped character is used; taps on
                        // plain text match nothing and send no action.
                        onAction(LoginViewModel.LoginAction.OnAnnotatedLinkClick(it.item))
                    }
                }
            )
        },
        onDismissRequest = { onAction(modalViewState.onDismissAction) },
        upButtonViewState = UpButtonViewState(
            type = com.jaldavex.tactics.modals.ButtonType.PRIMARY,
            buttonViewState = ButtonViewState(
                text = modalViewState.positiveButtonText,
                onClick = { onAction(modalViewState.positiveButtonAction) }
            )
        ),
        downButtonViewState = if (modalViewState.showNegativeButton) {
            // The secondary button exists only when showNegativeButton is true.
            DownButtonViewState(
                type = ModalButtonStyle.TERTIARY,
                buttonViewState = ButtonViewState(
                    text = modalViewState.negativeButtonText,
                    onClick = { onAction(modalViewState.negativeButtonAction) }
                )
            )
        } else {
            // A null value here makes the modal show only the primary button.
            null
        }
    )
}
