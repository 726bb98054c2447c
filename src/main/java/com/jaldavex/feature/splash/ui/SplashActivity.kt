/*
 * Runs the launch screen. It installs the system splash screen, takes its dependencies from the
 * application's splash injector, and builds its SplashViewModel lazily through ViewModelProvider,
 * so the model survives configuration changes. Each SplashState effect the model sends becomes a
 * Navigator or DeeplinkNavigator call, and most of them also finish the activity. Injection must
 * run before the view model is first read, because the lazy factory uses the lateinit
 * viewModelFactory.
 */
package com.jaldavex.feature.splash.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink.DeeplinkNavigator
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.sdk.navigation.LocalizedActivity
import feature.splash.injection.SplashInjectorProvider
import navigation.Navigator
import update.UpdateType
import javax.inject.Inject

class SplashActivity : LocalizedActivity() {
    @Inject
    lateinit var viewModelFactory: SplashViewModel.ViewModelFactory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * This is built on first read. ViewModelProvider keeps one SplashViewModel per activity scope,
     * so after a rotation it returns the stored instance and create below does not run again.
     */
    private val viewModelLazy: Lazy<ViewModel> = lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            // The key and SavedStateHandle are ignored, since the model always comes from the
            // injected factory. The intent extras passed above never reach it.
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                val created = viewModelFactory.create() as SplashViewModel
                @Suppress("UNCHECKED_CAST")
                return created as T
            }
        }
        val model: ViewModel? = ViewModelProvider(this, factory).get(SplashViewModel::class.java)
        checkNotNull(model) { "The ViewModel cannot be provided: ${SplashViewModel::class.java}" }
        // Lets the view model follow the activity lifecycle
        if (model is ActivityBaseViewModel<*, *>) {
            // SplashViewModel extends ActivityBaseViewModel, so this branch always runs for it.
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model
    }.also { lazyViewModel ->
        // Creates the view model as soon as the activity is created, then stops listening
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading the value forces creation. If onCreate has already read viewModel,
                    // this only returns the cached instance.
                    lazyViewModel.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val viewModel: SplashViewModel
        get() = viewModelLazy.value as SplashViewModel

    companion object {

        /**
         * NEW_TASK with CLEAR_TASK clears the task the activity lands in and starts it as the new
         * root. NO_HISTORY keeps it off the back stack once the user leaves it.
         */
        fun createIntent(context: Context): Intent = Intent(context, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate, as the AndroidX splash screen library requires.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        (application as SplashInjectorProvider).splashInjector.injectSplash(this)

        // Keeps the system splash screen shown until the activity navigates away
        splashScreen.setKeepOnScreenCondition { alwaysAllow() }
        // Reading viewModel here creates the model, which needs the injection done above. Of the
        // ten effects, the four update and continue branches leave the activity open, and the
        // other six finish it after navigating.
        viewModel.observeViewEffectsOnActivity(this) { effect ->
            when (effect) {
                SplashState.OsTooOld -> {
                    navigator.openOsTooOld(this)
                    finish()
                }
                is SplashState.DisplayInAppUpdate -> startInAppUpdate(effect.updateType, effect.updateUrl)
                is SplashState.DisplayOutAppMandatoryUpdate -> showOutAppMandatoryUpdate(effect.updateUrl)
                is SplashState.DisplayOutAppOptionalUpdate -> showOutAppOptionalUpdate(effect.updateUrl)
                SplashState.ContinueToApp -> proceedToNavigator()
                SplashState.LocalizationRestricted -> {
                    navigator.openLocalizationRestricted(this)
                    finish()
                }
                SplashState.NoNetwork -> {
                    navigator.openNoNetwork(this)
                    finish()
                }
                SplashState.ServerUnavailable -> {
                    navigator.openServerUnavailable(this)
                    finish()
                }
                SplashState.Deeplink -> openDeeplinkAndClose()
                SplashState.AppIncompatible -> {
                    navigator.openAppIncompatible(this)
                    finish()
                }
            }
        }
    }

    /**
     * Returns true on every call, so the keep-on-screen condition never becomes false within this
     * activity.
     */
    private fun alwaysAllow() = true

    private fun startInAppUpdate(type: UpdateType, url: String) {
        navigator.openInAppUpdate(this, type, url)
    }

    private fun proceedToNavigator() {
        navigator.openApp(this)
    }

    private fun showOutAppMandatoryUpdate(url: String) {
        navigator.openOutAppMandatoryUpdate(this, url)
    }

    private fun showOutAppOptionalUpdate(url: String) {
        navigator.openOutAppOptionalUpdate(this, url)
    }

    /**
     * Handles both a Deeplink update result and a load error that the view model maps to
     * ConnectionError.NONE.
     */
    private fun openDeeplinkAndClose() {
        deeplinkNavigator.handleLaunchIntent(this)
        finish()
    }
}
