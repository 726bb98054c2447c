/*
 * Hosts the server-state screen: it builds two view models per activity through injected
 * factories, renders the server-state component in Compose and turns the view model's one-off
 * effects into navigation. Injection in onCreate must come before any view model is read, because
 * each lazy initializer calls an injected factory. Both view models are created once ON_CREATE is
 * reached and are registered as lifecycle observers of this activity. Back presses are swallowed,
 * so the screen only goes away through view model effects.
 */
package com.jaldavex.serverstate.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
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
import com.jaldavex.sdk.extension.ensureNotNull
import com.jaldavex.sdk.extension.openUrl
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import serverstate.serverStateInjector
import javax.inject.Inject
import app.serverstate.ServerStateNavigator

/**
 * An activity in charge of displaying the server state information and messages.
 */
class ServerStateActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: ServerStateViewModel.Factory

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.Factory

    @Inject
    lateinit var navigator: ServerStateNavigator

    private val serverStateViewModel: ServerStateViewModel by lazy {
        // The factory ignores the key and the SavedStateHandle and always delegates to the
        // injected factory. ViewModelProvider calls it only when this activity's store holds no
        // instance yet, so an existing instance is reused.
        val factory = object : AbstractSavedStateViewModelFactory(this@ServerStateActivity, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as ServerStateViewModel as T
            }
        }
        val viewModel: ViewModel? = ViewModelProvider(this@ServerStateActivity, factory).get(ServerStateViewModel::class.java)
        if (viewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${ServerStateViewModel::class.java}")
        }
        // ServerStateViewModel extends ActivityBaseViewModel, so it is always added as an observer
        // and receives this activity's lifecycle events. The lazy runs once per activity instance,
        // so the view model is registered once per instance.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel as ServerStateViewModel
    }

    init {
        // Creates the view model once the activity reaches ON_CREATE
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    serverStateViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val logoHeaderViewModel: LogoHeaderViewModel by lazy {
        // Same pattern as the server-state view model, but creation passes a default
        // LogoHeaderConfiguration.
        val factory = object : AbstractSavedStateViewModelFactory(this@ServerStateActivity, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return logoHeaderViewModelFactory.create(LogoHeaderConfiguration()) as T
            }
        }
        val viewModel: ViewModel? = ViewModelProvider(this@ServerStateActivity, factory).get(LogoHeaderViewModel::class.java)
        if (viewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}")
        }
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel as LogoHeaderViewModel
    }

    init {
        // Creates the view model once the activity reaches ON_CREATE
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
        // This must precede the first read of serverStateViewModel on the effect-observing line
        // below, because the lazy initializer uses the injected viewModelFactory.
        serverStateInjector().inject(this)

        setContent {
            TacticsTheme {
                ServerStateComponent(serverStateViewModel)
                // An empty handler consumes every back press, so system back does nothing on this
                // screen.
                BackHandler {}
            }
        }

        // Maps view model effects to actions. OpenUrl opens the link. ExitRequested, sent for
        // poker or empty states, goes through closeScreen. Dismiss, sent after a successful fetch,
        // hands off to the navigator.
        serverStateViewModel.observeViewEffectsOnActivity(this) { event ->
            when (event) {
                is ServerStateEvent.OpenUrl -> openUrl(event.url).ensureNotNull()
                ServerStateEvent.ExitRequested -> closeScreen()
                ServerStateEvent.Dismiss -> {
                    navigator.showServerStateOver(this)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passed on so the view model can forward the intent to the push initializer.
        serverStateViewModel.handleNewIntent(this, intent)
    }

    private fun closeScreen() {
        // As the task root, finishing would leave nothing behind this screen, so the navigator
        // shows the next screen instead. Otherwise finish() returns to the activity underneath.
        if (isTaskRoot) {
            navigator.showServerStateOver(this@ServerStateActivity)
        } else {
            finish()
        }
    }

    companion object {

        /**
         * The intent carries no extras, so the saved-state factories receive null defaults.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ServerStateActivity::class.java)
        }
    }
}
