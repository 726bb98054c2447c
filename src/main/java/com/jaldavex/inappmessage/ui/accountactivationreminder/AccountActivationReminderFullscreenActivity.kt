/*
 * Hosts the account activation reminder as a Compose screen and turns its view model's navigation
 * effects into either finishing the activity or following a deeplink. Two view models are built
 * lazily through ViewModelProvider, using saved-state factories seeded from the intent extras.
 * Each lazy delegate is handed to an eager initializer that reads it at ON_CREATE. Field injection
 * at the start of onCreate fills the factories those lazy blocks use, so it has to run before
 * either view model is first read.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.AbstractSavedStateViewModelFactory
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

/**
 * This is the entry point for the account activation reminder fullscreen screen. It takes a
 * [InAppMessage] as input and saves it in the [Intent] extras.
 *
 * The [Intent] to start this activity is created from the [InAppMessage] using the function
 * [AccountActivationReminderFullscreenActivity.createIntent].
 * */
class AccountActivationReminderFullscreenActivity : LocalizedActivity() {

    /**
     * Filled by the injection call in onCreate and used to open the deeplinks that the view model
     * emits as effects.
     */
    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.Factory

    @Inject
    lateinit var viewModelFactory: AccountActivationReminderFullscreenViewModel.ViewModelFactory
    /**
     * The intent extras become the default arguments of the SavedStateHandle, which is how the
     * message stored by createIntent reaches the view model. ViewModelProvider keeps one stored
     * instance per activity scope, so the factory only runs when none is stored yet, for example
     * not after a configuration change. The trailing also receives the Lazy itself while the
     * activity is being constructed and registers the observer that reads it at ON_CREATE.
     */
    private val accountViewModel: AccountActivationReminderFullscreenViewModel by lazy {
        val extras = intent.extras
        val factory = object : AbstractSavedStateViewModelFactory(this@AccountActivationReminderFullscreenActivity, extras) {
            // Key and modelClass are ignored; this factory is only used with the provider request
            // below, which asks for AccountActivationReminderFullscreenViewModel.
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        val viewModel = ViewModelProvider(
            this@AccountActivationReminderFullscreenActivity, factory
        )[AccountActivationReminderFullscreenViewModel::class.java]
        checkNotNull(viewModel) {
            "The ViewModel cannot be provided: ${AccountActivationReminderFullscreenViewModel::class.java}"
        }
        // Lifecycle-aware base view models also observe this activity's lifecycle; the lazy body
        // runs once per activity instance, so registration happens once per instance.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }.also { lifecycle.addObserver(ViewModelEagerInitializer(it, this)) }

    /**
     * Created on ON_CREATE by [LogoHeaderEagerInitializer].
     */
    private val logoHeaderViewModel: LogoHeaderViewModel by lazy {
        val extras = intent.extras
        val factory = object : AbstractSavedStateViewModelFactory(this@AccountActivationReminderFullscreenActivity, extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The header configuration is fixed here (transparent backdrop, close button
                // shown); the SavedStateHandle seeded with the extras is not passed to this
                // factory.
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(
                    configuration = LogoHeaderConfiguration(
                        type = ToolbarBackdrop.Transparent, displayCloseButton = true
                    )
                ) as T
            }
        }
        val viewModel = ViewModelProvider(
            this@AccountActivationReminderFullscreenActivity, factory
        )[LogoHeaderViewModel::class.java]
        checkNotNull(viewModel) {
            "The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}"
        }
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }.also { lifecycle.addObserver(LogoHeaderEagerInitializer(it, this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before content is set; the dark styles ask for light
        // system bar icons over content drawn behind the bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(0),
            navigationBarStyle = SystemBarStyle.dark(0)
        )
        // Must precede the reads of accountViewModel in setContent and in the effect observer,
        // because the lazy block reads the lateinit viewModelFactory and would throw if it were
        // still unset.
        injectorForActivity().injectAccountActivationReminder(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                AccountActivationReminderFullscreenComponent(accountViewModel)
            }
        }
        // Effects map one to one: CloseEvent finishes the activity, while GoToDeeplinkEvent builds
        // a Deeplink whose payload carries the source name under the key source and passes it to
        // the navigator with this activity as context.
        accountViewModel.observeViewEffectsOnActivity(this) { sideEffect ->
            when (sideEffect) {
                NavigationEvent.CloseEvent -> finish()

                is NavigationEvent.GoToDeeplinkEvent -> deeplinkNavigator.handleDeeplink(
                    this, Deeplink(
                        uriString = sideEffect.deeplink,
                        payload = mapOf(
                            "source" to sideEffect.sourceName
                        ),
                    )
                )
            }
        }
    }

    /**
     * Lets callers build the launch intent without knowing how the message is stored in the
     * extras.
     */
    companion object Launcher {
        /**
         * Creates an [Intent] to be used to launch the [AccountActivationReminderFullscreenActivity].
         *
         * @param context The context in which we want to launch this ComponentActivity
         * @param inAppMessage The [InAppMessage] put into the [Intent].
         *
         * @return parameterized [Intent] for the ComponentActivity.
         */
        fun createIntent(
            context: Context, inAppMessage: InAppMessage
        ): Intent {
            return Intent(
                context, AccountActivationReminderFullscreenActivity::class.java
            ).also {
                // Writes the message into the new intent's extras through the view model's helper;
                // the lazy factory later passes those extras on as the SavedStateHandle defaults.
                AccountActivationReminderFullscreenViewModel.putInAppMessage(
                    intent = it,
                    inAppMessage = inAppMessage
                )
            }
        }
    }
}
