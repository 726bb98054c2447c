/*
 * Shows the splash error screen with Compose and turns the error view model's effects into
 * navigation. init registers two one-shot lifecycle observers that force the two lazy view models
 * into existence on ON_CREATE. onCreate injects the dependencies, sets the content and subscribes
 * to effects, and each effect maps to one Navigator or DeeplinkNavigator call. createIntent builds
 * the launching intent, which carries the error arguments and the caller's action and data.
 */
package com.jaldavex.feature.splash.ui.error

import android.app.Activity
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
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import androidx.core.os.bundleOf
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import app.deeplink.DeeplinkNavigator
import app.errors.NetworkError
import feature.splash.injection.SplashInjectorProvider
import javax.inject.Inject
import navigation.Navigator
import update.UpdateType

internal class SplashErrorActivity : LocalizedActivity() {

    @Inject
    internal lateinit var viewModelFactory: SplashErrorViewModel.Factory
    @Inject
    internal lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.Factory
    @Inject
    internal lateinit var navigator: Navigator
    @Inject
    internal lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * Built through ViewModelProvider, so the same SplashErrorViewModel is returned again after
     * the activity is recreated. Its SavedStateHandle starts from intent.extras, which
     * createIntent fills with the error arguments.
     */
    private val viewModel: SplashErrorViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            // key and modelClass are ignored, so whatever class is requested gets the injected
            // factory's SplashErrorViewModel.
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        val model: ViewModel = ViewModelProvider(this, factory)[SplashErrorViewModel::class.java]
        checkNotNull(model) { "The ViewModel cannot be provided: ${SplashErrorViewModel::class.java}" }
        if (model is ActivityBaseViewModel<*, *>) {
            // The lazy body runs once per activity instance, so a view model kept across
            // recreation is added to each new activity's lifecycle in turn.
            lifecycle.addObserver(model)
        }
        model as SplashErrorViewModel
    }

    private val logoHeaderViewModel: LogoHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return logoHeaderViewModelFactory.create(LogoHeaderConfiguration()) as T
            }
        }
        val model: ViewModel = ViewModelProvider(this, factory)[LogoHeaderViewModel::class.java]
        checkNotNull(model) { "The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}" }
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model)
        }
        model as LogoHeaderViewModel
    }

    // Creates each view model once the activity reaches ON_CREATE, then stops observing.
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // A bare read is enough: the lazy delegate builds and caches the model on
                    // first access, and later reads return the same object.
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
        // logoHeaderViewModel is read nowhere else in this class, so this observer is what creates
        // it and adds it to the lifecycle.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    logoHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the first viewModel read below. The lazy factory reads the lateinit
        // viewModelFactory, which throws UninitializedPropertyAccessException until injection has
        // run.
        (application as SplashInjectorProvider).splashInjector.injectSplashError(this)

        setContent {
            TacticsTheme {
                SplashErrorComponent(viewModel = viewModel)
            }
        }

        // Each effect case below hands this activity to one navigation call, so the navigator can
        // start or finish screens from it.
        viewModel.observeViewEffectsOnActivity(this) { update ->
            when (update) {
                is SplashErrorUpdateAction.DisplayInAppUpdate -> startUpdate(
                    updateType = update.updateType,
                    updateUrl = update.updateUrl
                )
                SplashErrorUpdateAction.Close -> close()
                is SplashErrorUpdateAction.DisplayOutAppMandatoryUpdate -> openStore(update.updateUrl)
                is SplashErrorUpdateAction.DisplayOutAppOptionalUpdate -> openLink(update.updateUrl)
                SplashErrorUpdateAction.Retry -> navigator.retry(this)
                // Dismiss hands the launch intent to the deeplink navigator, and that intent
                // carries the action and data copied in createIntent.
                SplashErrorUpdateAction.Dismiss -> navigateDeeplink()
            }
        }
    }

    private fun startUpdate(updateType: UpdateType, updateUrl: String) {
        navigator.startInAppUpdate(this, updateType, updateUrl)
    }

    private fun close() {
        navigator.close(this)
    }

    private fun openStore(updateUrl: String) {
        navigator.openStore(this, updateUrl)
    }

    private fun openLink(updateUrl: String) {
        navigator.openLink(this, updateUrl)
    }

    private fun navigateDeeplink() {
        deeplinkNavigator.handleLaunchIntent(this)
    }

    companion object {
        /**
         * bundleOf takes pairs, so the entries from createArgs are turned into a list and spread
         * as varargs. CLEAR_TASK with NEW_TASK empties the existing task so this screen becomes
         * its root, and NO_HISTORY keeps it off the back stack once the user leaves it.
         */
        fun createIntent(activity: Activity, errorType: NetworkError): Intent =
            Intent(activity, SplashErrorActivity::class.java)
                .putExtras(bundleOf(*SplashErrorViewModel.createArgs(errorType).toList().toTypedArray()))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .apply {
                    // Copies the caller's action and data so that a later Dismiss can still
                    // process the original launch.
                    action = activity.intent.action
                    data = activity.intent.data
                }
    }
}
