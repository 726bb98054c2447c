/*
 * Shows a full-screen Compose game screen and closes itself when its view model reports it is
 * done. Two view models, a toolbar header and the screen's own, are built lazily through
 * `ViewModelProvider` with anonymous saved-state factories. Each lazy block reads an injected
 * factory, so neither may be touched before `inject` runs in `onCreate`. One-shot ON_CREATE
 * observers registered in `init` also force both, but `onCreate` already reads them after
 * injection. Effects from the header go to the injected toolbar callbacks, and an `Idle` effect
 * from the screen model calls `finish`.
 */
package com.jaldavex.oblavia.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.oblavia.getOblaViaInjector
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.sdk.extension.setSystemBarsColor
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import com.jaldavex.toolbar.observeHeaderViewEffects
import javax.inject.Inject
import theme.ColorRes

class OblaViaActivity : LocalizedActivity() {

    @Inject
    lateinit var toolbarNavigator: ToolbarCallbacks

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    /**
     * Built once per activity instance and kept by the provider across configuration changes. If
     * the returned model is an `ActivityBaseViewModel`, it is also registered as a lifecycle
     * observer.
     */
    private val mainHeaderViewModel by lazy {
        (ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this@OblaViaActivity, intent.extras) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    // The key, class and saved-state handle are ignored: this always builds a
                    // header with the logo icon and the user element enabled. The unchecked cast
                    // holds only because this factory is asked for `MainHeaderViewModel` alone.
                    return mainHeaderViewModelFactory.create(
                        JaldavexToolbarConfiguration(
                            icon = JaldavexToolbarConfiguration.ToolbarIcon.LOGO,
                            userState = JaldavexToolbarConfiguration.ElementState.ENABLED
                        )
                    ) as T
                }
            }
        )[MainHeaderViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}"))
            .also {
                if (it is ActivityBaseViewModel<*, *>) {
                    lifecycle.addObserver(it)
                }
            }
    }

    // Creates the view model as soon as the activity reaches ON_CREATE.
    init {
        // Registered during construction, before any lifecycle event. It removes itself after the
        // first ON_CREATE, so the lazy value is forced once per instance.
        this@OblaViaActivity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    mainHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    @Inject
    lateinit var oblaViaViewModelFactory: OblaViaViewModel.OblaViaViewModelFactory

    /**
     * Same scheme as the header model, but it asks its factory for an instance with no arguments.
     */
    private val vm by lazy {
        (ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this@OblaViaActivity, intent.extras) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    return oblaViaViewModelFactory.create() as T
                }
            }
        ).get(OblaViaViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${OblaViaViewModel::class.java}"))
            .also {
                if (it is ActivityBaseViewModel<*, *>) {
                    lifecycle.addObserver(it)
                }
            }
    }

    // Creates the view model as soon as the activity reaches ON_CREATE.
    init {
        this@OblaViaActivity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    vm
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before `super.onCreate`, while the injected fields are still unset.
        setSystemBarsColor(ColorRes.systemBars)
        super.onCreate(savedInstanceState)
        getOblaViaInjector().inject(this)
        // Keeps the display awake for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mainHeaderViewModel.observeHeaderViewEffects(this, toolbarNavigator)
        vm.observeViewEffectsOnActivity(this) {
            // The view model sends `Idle` from both the close button and the game's exit request,
            // so either path ends the activity.
            if (it == OblaViaUiState.Idle) {
                finish()
            }
        }
        // The UI reads its state from the same `vm` instance whose effects are observed above.
        setContent {
            TacticsTheme {
                OblaViaComponent(viewModel = vm)
            }
        }
    }

    companion object {

        fun createIntent(
            context: Context
        ): Intent {
            // No extras are added, so `intent.extras` given to the view-model factories is null
            // for intents built here.
            return Intent(
                context,
                OblaViaActivity::class.java
            )
        }
    }
}
