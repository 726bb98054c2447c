/*
 * Shows a blocking screen saying no new version is available, drawn by NotAvailableUpdateComponent
 * from a view model that an injected factory builds. onCreate injects dependencies before anything
 * reads the view model, then sets the Compose content and listens for view effects. An OpenUrl
 * effect opens the address and closes the activity, and because back presses are swallowed, that
 * effect is how the screen closes itself.
 */
package com.jaldavex.update.ui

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
import app.update2.getUpdateInjector
import javax.inject.Inject

class NotAvailableUpdateActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: NotAvailableUpdateActivityViewModel.ViewModelFactory

    // The view model is created through a saved-state factory and forced once the activity reaches ON_CREATE.
    private val viewModel: NotAvailableUpdateActivityViewModel by lazy {
        // The intent extras seed the saved-state handle, but this screen's factory ignores the
        // handle and createIntent adds no extras.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }
        val providedViewModel = ViewModelProvider(this, factory).get(NotAvailableUpdateActivityViewModel::class.java)
            ?: throw IllegalStateException(
                "The ViewModel cannot be provided: ${NotAvailableUpdateActivityViewModel::class.java}"
            )
        if (providedViewModel is ActivityBaseViewModel<*, *>) {
            // Registered as an observer so the view model receives the activity's lifecycle
            // events.
            lifecycle.addObserver(providedViewModel)
        }
        providedViewModel
    }.also { viewModelLazy ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading value runs the lazy block, and the observer then removes itself so
                    // this happens once.
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Overridden without calling super, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the first read of viewModel, because the lazy block reads the lateinit
        // viewModelFactory and would throw while it is unset.
        getUpdateInjector().inject(this)

        setContent {
            TacticsTheme {
                NotAvailableUpdateComponent(viewModel = viewModel)
            }
        }

        viewModel.observeViewEffectsOnActivity(this) { viewEffect ->
            when (viewEffect) {
                is UpdateEffect.OpenUrl -> {
                    this@NotAvailableUpdateActivity.openUrl(viewEffect.url)
                    // Finishing after handing the URL off closes this screen.
                    finish()
                }
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NotAvailableUpdateActivity::class.java)
        }
    }
}
