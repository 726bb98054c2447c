/*
 * Shows a fullscreen image in-app message with Compose and turns the view model's effects into
 * navigation. createIntent stores the message in the intent extras. The lazily built view model
 * reads it back from a SavedStateHandle seeded with those extras. An observer added in init
 * creates the view model at ON_CREATE, and creating it adds it as a lifecycle observer when it is
 * an ActivityBaseViewModel. onCreate injects dependencies before the content and the effect
 * collection read the view model.
 */
package com.jaldavex.inappmessage.ui.image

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
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import app.deeplink.Deeplink
import app.deeplink.DeeplinkNavigator
import app.mission.injectorForActivity
import javax.inject.Inject

internal class ImageFullscreenActivity : LocalizedActivity() {

    companion object {

        /**
         * putMessageExtra throws IllegalStateException for a template that is not
         * ImageFullscreenTemplate, so a wrong message fails when the intent is built, not when the
         * screen opens.
         */
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent {
            return Intent(context, ImageFullscreenActivity::class.java).apply {
                ImageFullscreenViewModel.putMessageExtra(this, inAppMessage)
            }
        }

    }

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var viewModelFactory: ImageFullscreenViewModel.Factory

    // region ViewModel

    private val viewModel by lazy {
        // Seeding the factory with intent.extras puts the "InAppMessageExtra" entry into the
        // SavedStateHandle, which the view model's constructor reads.
        object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            /**
             * key and modelClass are ignored; the unchecked cast holds only because this provider
             * is asked for nothing but ImageFullscreenViewModel.
             */
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ) = viewModelFactory.create(handle) as T
        }.let {
            (ViewModelProvider(this, it)[ImageFullscreenViewModel::class.java]
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${ImageFullscreenViewModel::class.java}"))
                .apply {
                    if (this is ActivityBaseViewModel<*, *>) {
                        // Registers the view model as an observer of the activity lifecycle
                        this@ImageFullscreenActivity.lifecycle.addObserver(this)
                    }
                }
        }
    }

    // Creates the view model once the activity reaches ON_CREATE, then stops observing
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading the property is enough to run the lazy initializer, and lazy returns
                    // that same instance on every later read.
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the first read of viewModel, because the lazy initializer calls the
        // injected viewModelFactory; the effect handler below also needs deeplinkNavigator.
        injectorForActivity().injectImage(this)

        setContent {
            TacticsTheme {
                ImageFullScreenComponent(viewModel)
            }
        }

        // Close only finishes. OpenLink first hands the URL to the navigator and then finishes, so
        // this screen does not stay behind the link's target.
        viewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                is ImageFullscreenEffect.Close -> finish()
                is ImageFullscreenEffect.OpenLink -> {
                    deeplinkNavigator.handleDeeplink(
                        this@ImageFullscreenActivity,
                        Deeplink(it.url)
                    )
                    finish()
                }
            }
        }
    }

}
