/*
 * Shows a fullscreen Compose screen for a casino bonus deposit in-app message and turns its view
 * model's navigation effects into deeplink handling or closing the activity. Dependencies are
 * injected in onCreate, and the two lazily built view models, header and screen, are first touched
 * only after that. Each init block registers a one-shot ON_CREATE observer that forces its view
 * model if nothing has forced it yet. The screen view model's SavedStateHandle is seeded from the
 * intent extras, which createIntent fills with the message.
 */
package com.jaldavex.inappmessage.ui.casinobonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.NavigationEvent
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.toolbar.ToolbarBackdrop
import app.deeplink.Deeplink
import app.deeplink.DeeplinkNavigator
import app.mission.injectorForActivity
import javax.inject.Inject

class CasinoBonusDepositFullscreenActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: CasinoBonusDepositFullscreenViewModel.ViewModelFactory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.Factory
    private val titleHeaderViewModel: LogoHeaderViewModel by lazy {
        // Passing intent.extras makes them the default arguments of the SavedStateHandle, although
        // this header factory ignores the handle and uses a fixed transparent configuration with a
        // close button.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(
                    LogoHeaderConfiguration(
                        type = ToolbarBackdrop.Transparent,
                        displayCloseButton = true,
                    )
                ) as T
            }
        }
        val model = ViewModelProvider(this, factory)[LogoHeaderViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}")
        // Only view models extending ActivityBaseViewModel are registered, so they receive this
        // activity's lifecycle events.
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model
    }

    init {
        // Creates the header view model once the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    titleHeaderViewModel
                    // Removing itself keeps the observer from running again on later lifecycle
                    // events.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val viewModel: CasinoBonusDepositFullscreenViewModel by lazy {
        // The SavedStateHandle handed to viewModelFactory starts with the intent extras, which is
        // how the message put in by createIntent reaches the view model.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        val model = ViewModelProvider(this, factory)[CasinoBonusDepositFullscreenViewModel::class.java]
            ?: throw IllegalStateException(
                "The ViewModel cannot be provided: ${CasinoBonusDepositFullscreenViewModel::class.java}"
            )
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model
    }

    init {
        // Creates the screen view model once the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    companion object {
        fun createIntent(context: Context, inAppMessage: InAppMessage) =
            Intent(context, CasinoBonusDepositFullscreenActivity::class.java).apply {
                // The message is written through the view model's own helper, so the same class
                // that reads the extras also decides how they are stored.
                CasinoBonusDepositFullscreenViewModel.putInAppMessage(this, inAppMessage)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setContent touches viewModel, because the lazy factories read
        // lateinit fields that would otherwise throw UninitializedPropertyAccessException.
        injectorForActivity().injectCasinoBonusDeposit(this)
        setContent {
            TacticsTheme {
                CasinoBonusDepositFullscreenComponent(viewModel = viewModel)
            }
        }

        // A GoToDeeplinkEvent becomes a Deeplink whose payload carries its source name under
        // "source". CloseEvent finishes the activity, and any other event is ignored.
        viewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                is NavigationEvent.GoToDeeplinkEvent -> deeplinkNavigator.handleDeeplink(
                    this,
                    Deeplink(
                        uriString = it.deeplink,
                        payload = mapOf(
                            "source" to it.sourceName
                        )
                    )
                )

                NavigationEvent.CloseEvent -> finish()
                else -> {}
            }
        }
    }
}
