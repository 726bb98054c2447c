/*
 * Shows a full-screen free-spin deposit message. The activity builds two view models through
 * saved-state factories that wrap the injected factories, and renders
 * FreespinDepositFullscreenComponent inside TacticsTheme. It turns the view model's navigation
 * effects into finishing the activity or following a deeplink. Both view models are lazy and read
 * injected fields, so nothing may touch them before injectFreespinDeposit runs in onCreate.
 * Callers start the activity with the intent from createIntent, whose extras become the
 * SavedStateHandle defaults and so carry the message.
 */
package com.jaldavex.inappmessage.ui.freespins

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

class FreespinDepositFullscreenActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: FreespinDepositFullscreenViewModel.Factory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.Factory

    /**
     * The lazy delegate creates this at most once per activity instance; ViewModelProvider keeps
     * the instance in the activity's store, so the factory below only runs when the store has no
     * LogoHeaderViewModel yet.
     */
    private val logoHeaderViewModel by lazy {
        val provided: ViewModel? = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(
                this@FreespinDepositFullscreenActivity,
                intent.extras,
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    // Ignores key, modelClass and handle and always builds a header with a
                    // transparent backdrop and a close button; the unchecked cast holds because
                    // the lookup below asks only for LogoHeaderViewModel.
                    @Suppress("UNCHECKED_CAST")
                    return logoHeaderViewModelFactory.create(
                        LogoHeaderConfiguration(
                            type = ToolbarBackdrop.Transparent,
                            displayCloseButton = true,
                        ),
                    ) as T
                }
            },
        )[LogoHeaderViewModel::class.java]
        if (provided == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}")
        }
        // Activity-bound view models observe the activity lifecycle
        if (provided is ActivityBaseViewModel<*, *>) {
            // Registration runs inside the lazy block, so each view model is added as a lifecycle
            // observer once, not on every access.
            lifecycle.addObserver(provided as LifecycleObserver)
        }
        provided as LogoHeaderViewModel
    }

    private val viewModel by lazy {
        val provided: ViewModel? = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(
                this@FreespinDepositFullscreenActivity,
                intent.extras,
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    // The handle is seeded from intent.extras, so it carries the message that
                    // createIntent stored in the intent.
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create(handle) as T
                }
            },
        )[FreespinDepositFullscreenViewModel::class.java]
        if (provided == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${FreespinDepositFullscreenViewModel::class.java}")
        }
        // Activity-bound view models observe the activity lifecycle
        if (provided is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(provided as LifecycleObserver)
        }
        provided as FreespinDepositFullscreenViewModel
    }

    /**
     * Each observer forces one lazy view model into existence on ON_CREATE and then unregisters
     * itself, so creation happens once; this needs injection to have filled the factory fields by
     * that event.
     */
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    logoHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before any read of viewModel or logoHeaderViewModel, because their
        // lazy blocks use the injected factories; setContent and the effect observer below both
        // read viewModel.
        injectorForActivity()
            .injectFreespinDeposit(this)

        setContent {
            TacticsTheme {
                FreespinDepositFullscreenComponent(viewModel = viewModel)
            }
        }

        // CloseEvent finishes the activity; GoToDeeplinkEvent goes to the navigator with the
        // event's sourceName attached under the "source" key.
        viewModel.observeViewEffectsOnActivity(this) { event ->
            when (event) {
                NavigationEvent.CloseEvent -> finish()
                is NavigationEvent.GoToDeeplinkEvent -> deeplinkNavigator.handleDeeplink(
                    this,
                    Deeplink(
                        event.deeplink,
                        mapOf(
                            "source" to event.sourceName,
                        ),
                    ),
                )
            }
        }
    }

    companion object {
        /**
         * Creates an intent which will open an activity to handle the specified [inAppMessage].
         */
        fun createIntent(
            context: Context,
            inAppMessage: InAppMessage,
        ): Intent {
            // putInAppMessage rejects messages whose template is not FreespinFullscreenTemplate,
            // so a wrong message fails here with IllegalStateException rather than later in the
            // view model's casts.
            return Intent(context, FreespinDepositFullscreenActivity::class.java).apply {
                FreespinDepositFullscreenViewModel.putInAppMessage(this, inAppMessage)
            }
        }
    }
}
