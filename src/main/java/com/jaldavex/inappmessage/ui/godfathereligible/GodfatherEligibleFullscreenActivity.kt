/*
 * Shows a fullscreen in-app message screen in Compose and turns the screen ViewModel's navigation
 * effects into deeplink launches or closing the screen. Two ViewModels are created lazily through
 * saved-state factories that wrap injected assisted factories. Observers registered in init force
 * both to exist once ON_CREATE is reported. onCreate must inject the factories before anything
 * reads either lazy property, because both lazy blocks read the injected lateinit fields. The
 * screen ViewModel reads the message that createIntent placed in the intent extras, which reach it
 * as the SavedStateHandle defaults.
 */
package com.jaldavex.inappmessage.ui.godfathereligible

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
import javax.inject.Inject

class GodfatherEligibleFullscreenActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: GodfatherEligibleFullscreenViewModel.Factory

    /**
     * Built on first access and cached by ViewModelProvider, so the same instance survives
     * configuration changes. Passing intent.extras as defaults is what puts the
     * "InAppMessageExtra" entry into the handle. If the result is an ActivityBaseViewModel, it is
     * also registered as a lifecycle observer of this activity.
     */
    private val viewModel: GodfatherEligibleFullscreenViewModel by lazy {
        (ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The key and modelClass are ignored, and the unchecked cast holds only
                    // because this provider is asked for GodfatherEligibleFullscreenViewModel
                    // alone.
                    return viewModelFactory.create(handle) as T
                }
            }
        )[GodfatherEligibleFullscreenViewModel::class.java]
            ?: throw IllegalStateException(
                "The ViewModel cannot be provided: ${GodfatherEligibleFullscreenViewModel::class.java}"
            )
        ).apply {
            (this as? ActivityBaseViewModel<*, *>)?.let {
                lifecycle.addObserver(it)
            }
        }
    }

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.Factory

    /**
     * Works like the screen ViewModel, but the handle is unused and the header always gets a
     * transparent backdrop with a close button.
     */
    private val headerViewModel: LogoHeaderViewModel by lazy {
        (ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return titleHeaderViewModelFactory.create(
                        LogoHeaderConfiguration(
                            type = ToolbarBackdrop.Transparent,
                            displayCloseButton = true,
                        )
                    ) as T
                }
            }
        )[LogoHeaderViewModel::class.java]
            ?: throw IllegalStateException(
                "The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}"
            )
        ).apply {
            (this as? ActivityBaseViewModel<*, *>)?.let {
                lifecycle.addObserver(it)
            }
        }
    }

    /**
     * Each observer touches its lazy property once at ON_CREATE and then removes itself, so
     * creation is forced exactly once, after the fields are injected.
     */
    init {
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModel // Warm it up
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        headerViewModel // Warm it up
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }

    companion object Launcher {
        /**
         * Building the intent throws IllegalStateException through putMessageExtra if the message
         * does not carry the GodfatherEligibleFullscreen template, so a bad message fails before
         * the activity starts.
         */
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent {
            return Intent(context, GodfatherEligibleFullscreenActivity::class.java).apply {
                GodfatherEligibleFullscreenViewModel.putMessageExtra(
                    intent = this,
                    inAppMessage = inAppMessage
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so both system bars are transparent with light icons from
        // the first frame.
        enableEdgeToEdge(
            SystemBarStyle.dark(Color.TRANSPARENT),
            SystemBarStyle.dark(Color.TRANSPARENT)
        )
        // Must run before super.onCreate and before the first read of viewModel or
        // headerViewModel, or the lateinit factories are still unset.
        injectorForActivity().injectGodfatherEligible(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                GodfatherEligibleFullscreenComponent(viewModel = viewModel)
            }
        }

        // Effects arrive only while the activity is observing, so the navigation below always uses
        // a live activity context.
        viewModel.observeViewEffectsOnActivity(this) { effect ->
            when (effect) {
                is NavigationEvent.GoToDeeplinkEvent -> {
                    // The effect's sourceName is passed as the "source" parameter so the deeplink
                    // target can tell where the navigation came from.
                    deeplinkNavigator.handleDeeplink(
                        this,
                        Deeplink(
                            effect.deeplink,
                            mapOf(
                                "source" to effect.sourceName
                            )
                        )
                    )
                }

                NavigationEvent.CloseEvent -> finish()

            }
        }
    }
}
