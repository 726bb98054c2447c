/*
 * Hosts the forgotten-password request screen and its logo header. Both view models are lazy and
 * are built through saved-state factories that delegate to injected factories, so neither may be
 * read before loginInjector().inject(this) runs in onCreate. An observer registered in init forces
 * both at ON_CREATE. onCreate sets the Compose content and turns the back navigation effect into
 * finish(). The request view model receives the intent extras as its SavedStateHandle, which is
 * how the email from createIntent reaches it.
 */
package com.jaldavex.login.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.di2.loginInjector
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import javax.inject.Inject

/**
 * The forgotten-password request screen: asks for the account's email and sends the reset link.
 * Built like ForgotPasswordConfirmActivity; its fields are the ones ForgotPasswordRequestActivityInjector sets.
 */
class ForgotPasswordRequestActivity : LocalizedActivity() {
    /**
     * Set by inject(this); its create(handle) is called only from the factory of the lazy
     * viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ForgotPasswordRequestViewModel.ViewAction

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.Factory

    /**
     * The saved-state factory ignores the key and class and always returns a header view model
     * with a default LogoHeaderConfiguration, cast to T. It joins the lifecycle only if it is an
     * ActivityBaseViewModel.
     */
    private val logoHeaderViewModel: LogoHeaderViewModel by lazy {
        ViewModelProvider(
            owner = this,
            factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ) = logoHeaderViewModelFactory.create(LogoHeaderConfiguration()) as T
            }
        )[LogoHeaderViewModel::class.java]
            .also { if (it is ActivityBaseViewModel<*, *>) lifecycle.addObserver(it) }
    }

    /**
     * It is always added as a lifecycle observer, and the SavedStateHandle passed to the injected
     * factory is seeded from intent.extras.
     */
    private val viewModel: ForgotPasswordRequestViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ) = viewModelFactory.create(handle) as T
            }
        )[ForgotPasswordRequestViewModel::class.java]
            .also { lifecycle.addObserver(it) }
    }

    init {
        // Creates both view models once the activity reaches ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    logoHeaderViewModel
                    viewModel
                    // The observer removes itself after the first ON_CREATE, so later lifecycle
                    // events no longer reach it.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginInjector().inject(this)
        setContent {
            TacticsTheme {
                ForgotPasswordRequestComponent(viewModel)
            }
        }

        // ForgotPasswordBack, the only Navigation type, closes the activity with finish().
        viewModel.observeViewEffectsOnActivity(this) { viewEffect ->
            when (viewEffect) {
                is Navigation.ForgotPasswordBack -> finish()
            }
        }
    }

    companion object {
        /**
         * The email, when given, travels as an intent extra and prefills the field through the
         * view model's SavedStateHandle.
         */
        fun createIntent(context: Context, email: String? = null): Intent {
            val intent = Intent(context, ForgotPasswordRequestActivity::class.java)
            // With a null email no extras are put, so the view model's SavedStateHandle starts
            // without the email argument.
            email?.let { intent.putExtras(ForgotPasswordRequestViewModel.createArgs(it).toBundle()) }
            return intent
        }
    }
}
