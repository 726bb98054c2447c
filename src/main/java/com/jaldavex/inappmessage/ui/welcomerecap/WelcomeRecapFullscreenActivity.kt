/*
 * Shows a full-screen welcome recap message in Compose. The intent built by createIntent carries
 * the in-app message, and the intent extras seed the saved-state handle that the view model
 * factory receives. Dependencies are injected at the start of onCreate, before any lazy view model
 * is read, because both lazy factories use injected fields. The screen view model's navigation
 * effects then either close the activity or pass a deeplink to the navigator.
 */
package com.jaldavex.inappmessage.ui.welcomerecap

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink.Deeplink
import app.deeplink.DeeplinkNavigator
import app.mission.injectorForActivity
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.NavigationEvent
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.toolbar.ToolbarBackdrop
import javax.inject.Inject

class WelcomeRecapFullscreenActivity : LocalizedActivity() {
    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.Factory

    @Inject
    lateinit var viewModelFactory: WelcomeRecapFullscreenViewModel.ViewModelFactory

    /**
     * Built through ViewModelProvider, so the instance is kept in the activity's ViewModelStore
     * and survives configuration changes; the factory runs only when the store holds no instance
     * yet. The intent extras become the SavedStateHandle defaults, so the message placed by
     * createIntent is in the handle passed to viewModelFactory.
     */
    private val viewModelLazy: Lazy<WelcomeRecapFullscreenViewModel> =
        lazy {
            val model =
                ViewModelProvider(
                    this,
                    object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(
                            key: String,
                            modelClass: Class<T>,
                            handle: SavedStateHandle,
                        ): T = viewModelFactory.create(handle) as T
                    },
                ).get(WelcomeRecapFullscreenViewModel::class.java)
            checkNotNull(model) { "The ViewModel cannot be provided: ${WelcomeRecapFullscreenViewModel::class.java}" }
            // View models based on ActivityBaseViewModel are registered as lifecycle observers so
            // they receive this activity's lifecycle events.
            if (model is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(model as LifecycleObserver)
            }
            model
        }.apply {
            // Creates the view model as soon as the activity is created
            lifecycle.addObserver(
                object : LifecycleEventObserver {
                    override fun onStateChanged(
                        source: LifecycleOwner,
                        event: Lifecycle.Event,
                    ) {
                        // Reading value forces creation on ON_CREATE if nothing has read it yet;
                        // the observer then removes itself, so this runs once per activity
                        // instance.
                        if (event == Lifecycle.Event.ON_CREATE) {
                            value
                            lifecycle.removeObserver(this)
                        }
                    }
                },
            )
        }

    /**
     * The factory ignores the saved-state handle and builds the header from a fixed configuration:
     * transparent backdrop with a close button.
     */
    private val titleHeaderViewModelLazy: Lazy<LogoHeaderViewModel> =
        lazy {
            val model =
                ViewModelProvider(
                    this,
                    object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(
                            key: String,
                            modelClass: Class<T>,
                            handle: SavedStateHandle,
                        ): T =
                            titleHeaderViewModelFactory.create(
                                LogoHeaderConfiguration(
                                    type = ToolbarBackdrop.Transparent,
                                    displayCloseButton = true,
                                ),
                            ) as T
                    },
                ).get(LogoHeaderViewModel::class.java)
            checkNotNull(model) { "The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}" }
            if (model is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(model as LifecycleObserver)
            }
            model
        }.apply {
            // Creates the view model as soon as the activity is created
            lifecycle.addObserver(
                object : LifecycleEventObserver {
                    override fun onStateChanged(
                        source: LifecycleOwner,
                        event: Lifecycle.Event,
                    ) {
                        // Same one-shot forcing as for the screen view model, so the header view
                        // model is created when the activity is created.
                        if (event == Lifecycle.Event.ON_CREATE) {
                            value
                            lifecycle.removeObserver(this)
                        }
                    }
                },
            )
        }

    private val viewModel: WelcomeRecapFullscreenViewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both status and navigation bars are transparent and use the dark style, which gives
        // light bar icons over the content.
        enableEdgeToEdge(SystemBarStyle.dark(Color.TRANSPARENT), SystemBarStyle.dark(Color.TRANSPARENT))
        // Runs first in onCreate so the lateinit factories are set before viewModel is first read;
        // the lazy blocks would throw on an unset lateinit field.
        injectorForActivity().injectWelcomeRecap(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                WelcomeRecapFullscreenComponent(
                    viewModel = viewModel,
                )
            }
        }

        // CloseEvent ends the activity; GoToDeeplinkEvent forwards its URI to the navigator, with
        // the event's source name under the "source" payload key.
        viewModel.observeViewEffectsOnActivity(this) { navigationEvent ->
            when (navigationEvent) {
                NavigationEvent.CloseEvent -> finish()
                is NavigationEvent.GoToDeeplinkEvent -> {
                    deeplinkNavigator.handleDeeplink(
                        this,
                        Deeplink(
                            uriString = navigationEvent.deeplink,
                            payload = mapOf("source" to navigationEvent.sourceName),
                        ),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Throws IllegalStateException from putInAppMessage when the message template is not a
         * WelcomeRecapFullscreenTemplate, so no intent is returned for other templates.
         */
        fun createIntent(
            context: Context,
            inAppMessage: InAppMessage,
        ): Intent =
            Intent(context, WelcomeRecapFullscreenActivity::class.java).also {
                WelcomeRecapFullscreenViewModel.putInAppMessage(it, inAppMessage)
            }
    }
}
