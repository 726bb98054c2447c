/*
 * Shows a full-screen birthday in-app message in Compose and turns the view model's navigation
 * effects into activity actions. Callers build the launch intent with createIntent, which stores
 * the message in the extras, and both view models are built by saved-state factories seeded with
 * those extras. The lateinit factories and navigator must be injected before either view model is
 * first read, and onCreate injects them before it touches viewModel. Close effects finish the
 * activity, and deeplink effects go to the navigator.
 */
package com.jaldavex.inappmessage.ui.birthday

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

class BirthdayFullscreenActivity : LocalizedActivity() {

    /**
     * These three are assigned through BirthdayFullscreenInjector, and reading any of them before
     * injection throws UninitializedPropertyAccessException.
     */
    lateinit var deeplinkNavigator: DeeplinkNavigator
    lateinit var viewModelFactory: BirthdayFullscreenViewModel.Factory
    lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.Factory

    private val viewModel: BirthdayFullscreenViewModel by lazy {
        // Passing intent.extras as the default arguments seeds the SavedStateHandle with the
        // launch extras, so the handle given to the assisted factory holds the message stored by
        // createIntent.
        val factory = object : AbstractSavedStateViewModelFactory(this@BirthdayFullscreenActivity, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                // The unchecked cast holds only because this provider is asked for
                // BirthdayFullscreenViewModel alone.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as BirthdayFullscreenViewModel as T
            }
        }
        val model = ViewModelProvider(this, factory)[BirthdayFullscreenViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${BirthdayFullscreenViewModel::class.java}")
        // Registering the model as a lifecycle observer lets an ActivityBaseViewModel receive this
        // activity's lifecycle events, while other models stay unregistered.
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model)
        }
        model
    }

    // Creates the view model as soon as the activity is created.
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Reading the lazy property creates the model if nothing has read it yet, and the
                // observer then removes itself so this runs once.
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val titleHeaderViewModel: LogoHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this@BirthdayFullscreenActivity, intent.extras) {
            // The key and handle are ignored, and the header always gets a transparent backdrop
            // with a close button.
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(
                    configuration = LogoHeaderConfiguration(
                        type = ToolbarBackdrop.Transparent,
                        displayCloseButton = true,
                    )
                ) as T
            }
        }
        val model = ViewModelProvider(this, factory)[LogoHeaderViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}")
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model)
        }
        model
    }

    // Creates the header view model as soon as the activity is created.
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both system bars are made transparent with the dark style, which draws light bar icons
        // over the content.
        enableEdgeToEdge(SystemBarStyle.dark(Color.TRANSPARENT), SystemBarStyle.dark(Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        // This must stay before the effect observer below, which reads viewModel and so needs the
        // injected factory.
        injectorForActivity().injectBirthday(this)
        setContent {
            TacticsTheme {
                BirthdayFullscreenComponent(
                    viewModel = viewModel
                )
            }
        }
        // Close effects end the activity, deeplink effects are forwarded with the event's source
        // name as the "source" parameter, and any other effect is ignored.
        viewModel.observeViewEffectsOnActivity(this) { event ->
            when (event) {
                NavigationEvent.CloseEvent -> {
                    finish()
                }

                is NavigationEvent.GoToDeeplinkEvent -> {
                    this@BirthdayFullscreenActivity.deeplinkNavigator.handleDeeplink(
                        activity = this@BirthdayFullscreenActivity,
                        deeplink = Deeplink(event.deeplink, mapOf("source" to event.sourceName))
                    )
                }

                else -> Unit
            }
        }
    }

    companion object {
        /**
         * This throws IllegalStateException through putMessageExtra when the message's template is
         * not a BirthdayFullscreenTemplate.
         */
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent {
            return Intent(context, BirthdayFullscreenActivity::class.java).apply {
                BirthdayFullscreenViewModel.putMessageExtra(
                    this,
                    inAppMessage
                )
            }
        }
    }
}
