/*
 * Hosts the Compose screen that confirms a password reset, backed by two view models built lazily
 * from injected factories. newIntent packs a token and username into the intent extras, and each
 * saved-state factory receives those extras as default arguments, so the confirm view model's
 * SavedStateHandle starts with them. onCreate must inject the factories before either lazy is
 * first read, and observers registered in init force both to be created at ON_CREATE. View effects
 * from the confirm view model either close the screen or hand off to the navigator.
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
import app.context.ContextCallbacks
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import javax.inject.Inject

class ForgotPasswordConfirmActivity : LocalizedActivity() {
    @Inject
    lateinit var viewModelFactory: ForgotPasswordConfirmViewModel.Factory

    @Inject
    lateinit var navigator: ContextCallbacks

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.Factory

    /**
     * Built once on first read. The handle is ignored because the header view model always gets a
     * default LogoHeaderConfiguration. An instance that extends ActivityBaseViewModel is
     * registered as a lifecycle observer of this activity.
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
            .let {
                if (it == null) throw IllegalStateException("The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}")
                if (it is ActivityBaseViewModel<*, *>) lifecycle.addObserver(it)
                it
            }
    }

    /**
     * The factory's SavedStateHandle is seeded from intent.extras, so it carries the token and
     * username from newIntent. Reading this before injection throws, because viewModelFactory is
     * lateinit.
     */
    private val viewModel: ForgotPasswordConfirmViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ) =
                    viewModelFactory.create(handle) as T
            }
        )[ForgotPasswordConfirmViewModel::class.java]
            .let {
                if (it == null) throw IllegalStateException("The ViewModel cannot be provided: ${ForgotPasswordConfirmViewModel::class.java}")
                if (it is ActivityBaseViewModel<*, *>) lifecycle.addObserver(it)
                it
            }
    }

    init {
        // Creates each view model once the activity reaches ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Each observer removes itself after the first ON_CREATE, so it touches its lazy
                // only once, and later reads reuse the cached instance.
                if(event == Lifecycle.Event.ON_CREATE) {
                    logoHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onBackPressed() {
        // Tells the view model first, then the platform's default back handling runs.
        viewModel.navigateBack()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the viewModel read in the observe call below, because both lazies
        // depend on lateinit factories that are set here.
        loginInjector().inject(this)
        setContent {
            TacticsTheme {
                ForgotPasswordConfirmComponent(viewModel)
            }
        }

        viewModel.observeViewEffectsOnActivity(this) { viewEffect ->
            when (viewEffect) {
                is ForgotPasswordEvent.Close -> {
                    finish()
                }
                is ForgotPasswordEvent.GoToLogin -> {
                    // After the navigator call, finish removes this screen so that going back does
                    // not return to it.
                    navigator.onStart(this)
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * The bundle built by buildParams becomes the intent extras, which the saved-state factory
         * above reads as its defaults.
         */
        fun newIntent(context: Context, token: String, username: String): Intent {
            val intent = Intent(context, ForgotPasswordConfirmActivity::class.java)
            val args = ForgotPasswordConfirmViewModel.buildParams(token, username).toBundle()
            intent.putExtras(args)
            return intent
        }
    }
}
