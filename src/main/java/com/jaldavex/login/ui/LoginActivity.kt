/*
 * Hosts the login screen: it injects dependencies, draws edge-to-edge under transparent dark
 * system bars and shows LoginComponent in TacticsTheme. Three view models come from provider
 * classes through lazy delegates, each paired with an observer that forces it at ON_CREATE, and
 * the providers' factories read the injected fields below. Effects from LoginViewModel become
 * finishing, navigator calls, a browser intent, biometric enrollment or an onboarding dialog whose
 * callback is that same view model.
 */
package com.jaldavex.login.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindFooterNavigation
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.onboarding.FingerprintOnboardingDialogFragment
import com.jaldavex.login.LoginAction
import com.jaldavex.login.LoginViewModel
import com.jaldavex.rgpd.lifecycle.RgpdLifecycleListener
import com.jaldavex.sdk.extension.showFragmentInActivity
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderViewModel
import app.deeplink.DeeplinkNavigator
import analytics.di2.loginInjector
import footer.FooterNavigator
import javax.inject.Inject
import app.context.ContextCallbacks as LoginNavigator

class LoginActivity : LocalizedActivity(), RgpdLifecycleListener {

    /**
     * Dependencies
     */
    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var loginNavigator: LoginNavigator

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.Factory

    @Inject
    lateinit var footerNavigator: FooterNavigator

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterView

    @Inject
    lateinit var viewModelFactory: LoginViewModel.Factory

    @Inject
    lateinit var biometricManager: BiometricAuthManager

    // Each view model is created lazily and forced once the activity reaches ON_CREATE
    private val loginViewModel by lazy(LoginViewModelProvider(this)).also {
        // The also block runs during construction with the Lazy itself, so the observer holds the
        // same delegate the property reads.
        lifecycle.addObserver(LoginViewModelObserver(it, this))
    }
    /**
     * Nothing in this class reads logoHeaderViewModel, so its observer is what creates it.
     */
    private val logoHeaderViewModel by lazy(LogoHeaderViewModelProvider(this)).also {
        lifecycle.addObserver(LogoHeaderViewModelObserver(it, this))
    }
    private val footerViewModel by lazy(FooterViewModelProvider(this)).also {
        lifecycle.addObserver(FooterViewModelObserver(it, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else because the lateinit fields back the view-model
        // factories and the biometricManager used below.
        loginInjector().inject(this)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )
        super.onCreate(savedInstanceState)

        biometricManager.bindToActivity(this)

        setContent {
            TacticsTheme {
                LoginComponent(
                    viewModel = loginViewModel
                )
            }
        }

        // Registering the listener first covers fragments attached later, such as the onboarding
        // dialog shown from an effect.
        supportFragmentManager.addFragmentOnAttachListener(::onFragmentAttached)
        // A dialog restored by a recreation attached during super.onCreate, so it goes through the listener here.
        supportFragmentManager.fragments.forEach { onFragmentAttached(supportFragmentManager, it) }

        // This direct read creates loginViewModel during onCreate, after injection, if nothing has
        // read it yet.
        loginViewModel.observeViewEffectsOnActivity(
            activity = this,
            onEffectSent = { viewEffect ->
                when (viewEffect) {
                    is LoginAction.DispatchDeeplink -> deeplinkNavigator.handleDeeplink(
                        this,
                        viewEffect.deeplink
                    )

                    LoginAction.Close, LoginAction.GoBack, LoginAction.Success -> finish()

                    LoginAction.OpenDigest -> loginNavigator.onClose(this)
                    is LoginAction.GoToDocumentsIdentity -> loginNavigator.onOpen(this, viewEffect.regulationToken)

                    is LoginAction.GoToForgotPassword -> loginNavigator.onShow(this, viewEffect.username)

                    LoginAction.ShowBiometricPrompt -> biometricManager.startEnrollment()
                    is LoginAction.OpenLink -> {
                        // FLAG_ACTIVITY_NEW_TASK starts the viewer for the parsed link in a task
                        // of its own affinity rather than in this one.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewEffect.link)).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                    }
                    is LoginAction.GoToRegulation -> loginNavigator.onHide(this, viewEffect.regulationToken)

                    // onFragmentAttached gives this dialog its callback once it attaches under
                    // this tag.
                    LoginAction.ShowFingerprintOnboarding -> FingerprintOnboardingDialogFragment.create().showFragmentInActivity(
                        activity = this,
                        tag = "FingerprintOnboardingDialogFragment"
                    )

                    LoginAction.GoToRegister -> loginNavigator.onStop(this)
                }
            }
        )

        footerViewModel.bindFooterNavigation(
            activity = this,
            footerNavigator = footerNavigator
        )
    }

    override fun onDestroy() {
        // The prompt is cleared before the base class tears the activity down.
        biometricManager.clearPrompt()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents sent to a running instance go to the login view model, while activity.intent
        // still holds the original.
        loginViewModel.onActivityResult(this, intent)
    }

    private fun onFragmentAttached(fragmentManager: FragmentManager, fragment: Fragment) {
        // Only onboarding dialogs are handled: the manager argument is unused and any other
        // fragment is ignored.
        when (fragment) {
            is FingerprintOnboardingDialogFragment -> fragment.callback = loginViewModel
        }
    }

    companion object {

        fun newIntent(context: Context) = Intent(context, LoginActivity::class.java).apply {
            // CLEAR_TOP closes the activities above an existing LoginActivity in the task when
            // this intent is used.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
