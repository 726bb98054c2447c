/*
 * Shows a screen telling users that their app version is no longer supported. It renders the
 * shared update screen in Compose and opens a URL whenever the view model emits one. The splash
 * injector sets viewModelFactory during onCreate. The lazy viewModel reads that field, so any read
 * before injection would throw on the lateinit property.
 */
package com.jaldavex.feature.splash.ui.notsupported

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
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.sdk.extension.openUrl
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.update.ui.UpdateEffect
import feature.splash.injection.SplashInjectorProvider
import javax.inject.Inject

class NotSupportedVersionActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: NotSupportedVersionActivityViewModel.ViewModelFactory

    /**
     * ViewModelProvider keeps one instance in this activity's ViewModelStore. Its factory ignores
     * key, class and SavedStateHandle and simply calls the injected factory. An
     * ActivityBaseViewModel is also added as a lifecycle observer.
     */
    private val viewModel by lazy {
        (ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = viewModelFactory.create() as T
            }).get(NotSupportedVersionActivityViewModel::class.java)
            ?: error("The ViewModel cannot be provided: ${NotSupportedVersionActivityViewModel::class.java}"))
            .also { vm -> if (vm is ActivityBaseViewModel<*, *>) lifecycle.addObserver(vm) }
    }

    /**
     * Lifecycle dispatches ON_CREATE after onCreate has run, so by then the factory has been
     * injected.
     */
    init {
        // Instantiate the view model once the activity is created, then stop observing
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event,
            ) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        @Suppress("UNUSED_EXPRESSION")
                        viewModel
                        // Removing itself makes this observer fire once; later lifecycle events
                        // never reach it.
                        lifecycle.removeObserver(this)
                    }

                    else -> Unit
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as SplashInjectorProvider).splashInjector.injectNotSupported(this)

        setContent {
            TacticsTheme {
                NotSupportedVersionComponent(viewModel = viewModel)
            }
        }

        // Both buttons lead here, and opening any URL also closes this screen.
        viewModel.observeViewEffectsOnActivity(this) { effect ->
            when (effect) {
                is UpdateEffect.OpenUrl -> {
                    openUrl(effect.url)
                    finish()
                }
            }
        }
    }

    /**
     * Leaving without super means the screen is left only through a button-triggered URL.
     */
    override fun onBackPressed() {
        // Back presses are ignored on this screen
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, NotSupportedVersionActivity::class.java)
    }
}
