/*
 * Shows a fullscreen freespin in-app message. createIntent checks the message template and stores
 * the message in the intent. onCreate injects the factory, then builds a view model from the
 * intent extras through a saved-state factory. It renders the Compose screen and turns navigation
 * effects into activity actions. The view model is created lazily and read once at ON_CREATE. The
 * factory inside it reads the injected lateinit property, so injection must happen before the lazy
 * value is first read.
 */
package com.jaldavex.inappmessage.ui.freespins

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
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.NavigationEvent
import com.jaldavex.sdk.extension.ensureNotNull
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import app.mission.injectorForActivity
import javax.inject.Inject

class FreespinImmediateFullscreenActivity : LocalizedActivity() {
    companion object {
        /**
         * Calling putMessageExtra here makes a wrong template throw while the intent is being
         * built, so the activity is never started with that message.
         */
        fun createIntent(
            context: Context,
            inAppMessage: InAppMessage,
        ) = Intent(context, FreespinImmediateFullscreenActivity::class.java).apply {
            // validate that the template is correct
            FreespinImmediateFullscreenViewModel.putMessageExtra(this, inAppMessage)
        }
    }

    @Inject
    lateinit var freespinImmediateFullscreenViewModelFactory: FreespinImmediateFullscreenViewModel.Factory
    /**
     * The view model is created on first access and kept after that. Both the ON_CREATE observer
     * and viewModel() read this same instance.
     */
    private val viewModelLazy: Lazy<FreespinImmediateFullscreenViewModel> =
        lazy {
            val factory =
                object : AbstractSavedStateViewModelFactory(this@FreespinImmediateFullscreenActivity, intent.extras) {
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T {
                        // This cast holds because the provider only ever asks for
                        // FreespinImmediateFullscreenViewModel.
                        @Suppress("UNCHECKED_CAST")
                        return freespinImmediateFullscreenViewModelFactory.create(handle) as T
                    }
                }

            val viewModel =
                ViewModelProvider(
                    this,
                    factory,
                ).get(FreespinImmediateFullscreenViewModel::class.java)
                    ?: throw IllegalStateException(
                        "The ViewModel cannot be provided: ${FreespinImmediateFullscreenViewModel::class.java}",
                    )
            // Registering it as an observer lets the view model receive this activity's lifecycle
            // events.
            if (viewModel is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(viewModel)
            }
            viewModel
        }

    init {
        // creates the view model as soon as the activity is created
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event,
                ) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModelLazy.value
                        // The observer removes itself after the first ON_CREATE, so it forces
                        // creation only once.
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the factory field is set before the viewModel() call
        // below, or the ON_CREATE observer, starts the lazy.
        injectorForActivity().injectFreespinImmediate(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                FreespinImmediateFullscreenComponent(
                    viewModel = viewModel(),
                )
            }
        }

        // CloseEvent finishes the activity. Other events are ignored apart from the deeplink
        // branch.
        viewModel().observeViewEffectsOnActivity(this) {
            when (it) {
                NavigationEvent.CloseEvent -> finish()
                is NavigationEvent.GoToDeeplinkEvent -> {
                    this@FreespinImmediateFullscreenActivity.ensureNotNull()
                }
                else -> {
                    // nothing to do
                }
            }
        }
    }

    private fun viewModel() = viewModelLazy.value
}
