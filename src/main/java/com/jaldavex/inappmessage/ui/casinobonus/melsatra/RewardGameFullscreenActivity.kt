/*
 * Hosts the reward game message. It injects its dependencies, builds the view model from the
 * intent extras through a saved-state factory, and sets the composable screen. It then turns the
 * view model's navigation effects into finishing the activity or following a deeplink.
 * createIntent is how callers start it: it puts the message into the extras that later seed the
 * view model's SavedStateHandle.
 */
package com.jaldavex.inappmessage.ui.casinobonus.melsatra

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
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
import javax.inject.Inject

class RewardGameFullscreenActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: RewardGameFullscreenViewModel.Factory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * Lazy, so the injected factory is only touched on first access, which happens after injection
     * in onCreate. The intent extras become the SavedStateHandle's defaults, and that is how the
     * message stored by createIntent reaches the view model.
     */
    private val viewModel: RewardGameFullscreenViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(
            this,
            intent.extras,
        ) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // The cast is unchecked, and it holds because the injected factory returns
                // RewardGameFullscreenViewModel, the class requested below.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        // ViewModelProvider keeps the instance in the activity's ViewModelStore, so a
        // configuration change reuses it and the factory runs only when no instance exists yet.
        val viewModel = checkNotNull(ViewModelProvider(this, factory)[RewardGameFullscreenViewModel::class.java]) {
            "The ViewModel cannot be provided: ${RewardGameFullscreenViewModel::class.java}"
        }
        // Registered from inside the lazy block, so each activity instance adds this observer at
        // most once.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    init {
        // Creates the view model as soon as the activity is created.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                // Reading viewModel only forces the lazy block to run. The observer then removes
                // itself so that later lifecycle events do nothing.
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModel
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both system bars get the dark style with a scrim color of 0, which is fully transparent.
        enableEdgeToEdge(SystemBarStyle.dark(0), SystemBarStyle.dark(0))
        // Must run before anything reads viewModel, because the lazy block calls the injected
        // viewModelFactory.
        injectorForActivity().injectRewardGame(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                RewardGameDepositFullscreenComponent(viewModel)
            }
        }

        // CloseEvent finishes the activity. GoToDeeplinkEvent hands the link to the navigator,
        // with the event's source name in the payload under "source".
        viewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                is NavigationEvent.CloseEvent -> {
                    finish()
                }

                is NavigationEvent.GoToDeeplinkEvent -> {
                    deeplinkNavigator.handleDeeplink(
                        this,
                        Deeplink(
                            uriString = it.deeplink,
                            payload = mapOf("source" to it.sourceName),
                        ),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * putInAppMessage checks the template type, so a message with the wrong template throws
         * here, before any activity is started.
         */
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent {
            return Intent(context, RewardGameFullscreenActivity::class.java)
                .also { RewardGameFullscreenViewModel.putInAppMessage(it, inAppMessage) }
        }
    }
}
