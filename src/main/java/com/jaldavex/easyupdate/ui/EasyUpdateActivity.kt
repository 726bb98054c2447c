/*
 * Shows a Compose modal about an app update and reacts to its events. Dismissing resumes launch
 * deep-link handling and closes the screen, while an install event opens the downloaded file with
 * an ACTION_VIEW intent. Dagger fields are injected in onCreate. The view model is built lazily
 * from a factory seeded with the intent extras, which createIntent fills with the update type and
 * URL.
 */
package com.jaldavex.easyupdate.ui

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
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import app.deeplink.DeeplinkNavigator
import app.update2.getUpdateInjector
import javax.inject.Inject
import update.UpdateType

class EasyUpdateActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: EasyUpdateViewModel.ViewModelFactory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    private val viewModel: EasyUpdateViewModel by lazy {
        // Seeding the factory with the launch intent's extras means the SavedStateHandle handed to
        // create starts with the arguments from createIntent.
        val factory = object : AbstractSavedStateViewModelFactory(this, this.intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The result is cast to T without checking modelClass; only EasyUpdateViewModel is
                // requested below, so the cast matches.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        val model = checkNotNull(ViewModelProvider(this, factory)[EasyUpdateViewModel::class.java]) {
            "The ViewModel cannot be provided: ${EasyUpdateViewModel::class.java}"
        }
        // A model of this type becomes a lifecycle observer of this activity, and this happens
        // only once because it runs inside the lazy block.
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model)
        }
        model
    }

    init {
        // Creates the view model once the activity reaches ON_CREATE
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading the property runs the lazy initializer. The observer then removes
                    // itself, so later lifecycle events are ignored.
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This call must come before any read of viewModel, because its initializer reads the
        // lateinit viewModelFactory, which throws until injection sets it.
        getUpdateInjector().inject(this)

        setContent {
            TacticsTheme {
                EasyUpdateModalComponent(viewModel = viewModel)
            }
        }

        viewModel.observeViewEffectsOnActivity(activity = this) { event ->
            when (event) {
                EasyUpdateEvent.Dismissed -> {
                    // Passes this activity to the deep-link navigator, along with the action and
                    // data that createIntent copied onto its intent, before the activity finishes.
                    deeplinkNavigator.handleLaunchIntent(this)
                    finish()
                }
                is EasyUpdateEvent.Install -> {
                    val openPublicFileIntent = Intent(Intent.ACTION_VIEW).apply {
                        // The read grant lets the activity that handles the view open the file
                        // behind publicFileUri.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = event.publicFileUri
                    }
                    startActivity(openPublicFileIntent)
                }
            }
        }
    }

    companion object {
        fun createIntent(activity: Activity, updateType: UpdateType, updateUrl: String): Intent =
            Intent(activity, EasyUpdateActivity::class.java).apply {
                val arguments = EasyUpdateViewModel.createArgs(updateType, updateUrl)
                putExtras(arguments.toBundle())
                // The caller's action and data are copied so the original launch link is still
                // present when the dialog is dismissed.
                action = activity.intent.action
                data = activity.intent.data
            }
    }
}
