/*
 * Hosts the generic fullscreen in-app message as Compose content, drawn edge to edge. Both view
 * models come from `viewModelProvider`, which builds them lazily from the intent extras through a
 * `SavedStateHandle` and forces them into existence at ON_CREATE. The activity turns view-model
 * effects into actions. A close finishes the activity, and a deeplink goes to `DeeplinkNavigator`
 * with the source in the payload. `createIntent` builds the intent that carries the message into
 * the view model's saved state.
 */
package com.jaldavex.inappmessage.ui.generic

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material.MaterialTheme
import androidx.fragment.app.FragmentActivity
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
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.toolbar.ToolbarBackdrop
import app.deeplink.Deeplink
import app.deeplink.DeeplinkNavigator
import javax.inject.Inject
import app.mission.injectorForActivity

class GenericFullscreenActivity : LocalizedActivity() {

    @Inject lateinit var viewModelFactory: GenericFullscreenViewModel.GenericFullscreenViewModelFactory
    @Inject lateinit var deeplinkNavigator: DeeplinkNavigator
    @Inject lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.Factory

    /**
     * Building the header config reads `viewModel.resolveTitle()`, so creating the header view
     * model first creates the main view model.
     */
    private val titleHeaderViewModel: LogoHeaderViewModel by viewModelProvider {
        val headerViewModel = titleHeaderViewModelFactory.create(
            LogoHeaderConfiguration(
                type = ToolbarBackdrop.Transparent,
                displayCloseButton = true,
                rightButton = viewModel.resolveTitle(),
            ),
        )
        headerViewModel
    }

    /**
     * The handle already holds the intent extras, so the factory's view model can read the message
     * from it.
     */
    private val viewModel: GenericFullscreenViewModel by viewModelProvider { handle ->
        viewModelFactory.create(handle)
    }

    /**
     * Edge-to-edge is enabled before `super.onCreate`, with transparent dark bars at top and
     * bottom.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            SystemBarStyle.dark(Color.TRANSPARENT),
            SystemBarStyle.dark(Color.TRANSPARENT),
        )
        super.onCreate(savedInstanceState)
        // Injection must finish before `setContent` and the effect observer below first read
        // `viewModel`, because the lazy factories use the injected fields.
        injectorForActivity().injectGeneric(this)

        setContent {
            MaterialTheme {
                GenericFullscreenComponent(
                    viewModel = viewModel,
                )
            }
        }

        viewModel.observeViewEffectsOnActivity(this) { effect ->
            when (effect) {
                // After a `GoToDeeplinkEvent`, the view model always sends `CloseEvent` next, so
                // the deeplink is handled before `finish`.
                NavigationEvent.CloseEvent -> finish()
                is NavigationEvent.GoToDeeplinkEvent -> {
                    deeplinkNavigator.handleDeeplink(
                        this@GenericFullscreenActivity,
                        Deeplink(
                            uriString = effect.deeplink,
                            payload = mapOf("source" to effect.sourceName),
                        ),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The message is attached to the intent, and from there it reaches the view model's
         * `SavedStateHandle`.
         */
        fun createIntent(
            context: Context,
            inAppMessage: InAppMessage,
        ): Intent = Intent(
            context,
            GenericFullscreenActivity::class.java,
        ).also { GenericFullscreenViewModel.addToIntent(it, inAppMessage) }
    }
}

/**
 * Lazily provides a view model built from the activity's saved state; it is created at the latest on ON_CREATE.
 * View models extending [ActivityBaseViewModel] are also registered as observers of the activity's lifecycle.
 */
private inline fun <reified VM : ViewModel> FragmentActivity.viewModelProvider(
    crossinline createViewModel: (SavedStateHandle) -> VM,
): Lazy<VM> {
    // The factory passes `intent.extras` as default arguments, so every `SavedStateHandle` it
    // creates starts with the launch extras.
    val lazyViewModel = lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this@viewModelProvider, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T = createViewModel(handle) as T
        }
        val viewModel: VM = ViewModelProvider(this, factory)[VM::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${VM::class.java}")
        // The view model is registered as a lifecycle observer only once, when the lazy value is
        // first evaluated.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }
    // This one-shot observer forces the lazy value at ON_CREATE if nothing has read it yet. It
    // then removes itself so it never fires again.
    lifecycle.addObserver(
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lazyViewModel.value
                    this@viewModelProvider.lifecycle.removeObserver(this)
                }
            }
        },
    )
    return lazyViewModel
}
