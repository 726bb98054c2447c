/*
 * Shows an optional update prompt whose view model is built from a saved-state handle seeded with
 * the update URL that createIntent stores. onCreate injects the factory and a DeeplinkNavigator,
 * sends back presses to onLaterClicked, sets the Compose content and reacts to view effects.
 * OpenUrl opens the address and finishes. Dismiss has the navigator handle the launch intent
 * before finishing, so declining the update carries on with the deep link that the launching
 * intent held.
 */
package com.jaldavex.update.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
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
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import app.deeplink.DeeplinkNavigator
import app.update2.getUpdateInjector
import javax.inject.Inject

class OptionalUpdateActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: OptionalUpdateActivityViewModel.OptionalUpdateActivityViewModelFactory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    // The view model is created through a saved-state factory and forced once the activity reaches ON_CREATE.
    private val viewModel: OptionalUpdateActivityViewModel by lazy {
        // The extras hold the arguments that createIntent put there, so the handle given to create
        // starts out with the update URL.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        val providedViewModel = ViewModelProvider(this, factory).get(OptionalUpdateActivityViewModel::class.java)
            ?: throw IllegalStateException(
                "The ViewModel cannot be provided: ${OptionalUpdateActivityViewModel::class.java}"
            )
        if (providedViewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(providedViewModel)
        }
        providedViewModel
    }.also { viewModelLazy ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the first read of viewModel, whose lazy block uses the lateinit
        // viewModelFactory, and before any use of deeplinkNavigator.
        getUpdateInjector()
            .inject(this)

        // An enabled callback takes over the back button, so back acts like pressing later instead
        // of closing the activity.
        onBackPressedDispatcher.addCallback {
            viewModel.onLaterClicked()
        }
        setContent {
            TacticsTheme {
                OptionalUpdateComponent(viewModel)
            }
        }

        viewModel.observeViewEffectsOnActivity(this) { action ->
            when (action) {
                is OptionalUpdateAction.OpenUrl -> {
                    openUrl(action.url)
                    finish()
                }

                // Dismiss carries no data, so it is matched as an object rather than by type.
                OptionalUpdateAction.Dismiss -> {
                    openDeeplinkAndFinish()
                }
            }
        }
    }

    private fun openDeeplinkAndFinish(){
        // The navigator receives this activity, whose intent carries the action and data copied in
        // createIntent.
        deeplinkNavigator.handleLaunchIntent(this)
        finish()
    }

    companion object {
        fun createIntent(activity: Activity, updateUrl: String): Intent {
            return Intent(activity, OptionalUpdateActivity::class.java).apply {
                val args = OptionalUpdateActivityViewModel.createArgs(updateUrl)
                putExtras(args.toBundle())
                // Copying the caller's action and data keeps the launching deep link on this
                // activity's intent for openDeeplinkAndFinish.
                action = activity.intent.action
                data = activity.intent.data
            }
        }
    }
}
