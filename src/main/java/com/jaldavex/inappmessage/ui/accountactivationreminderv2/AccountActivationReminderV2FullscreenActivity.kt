/*
 * Hosts the fullscreen account activation reminder as a Compose screen. The main view model and a
 * logo header view model are built lazily through saved-state factories. Both factories draw on
 * the Dagger-injected fields, so injection must run before either model is first read. View
 * effects from the main model either close the activity or hand a deeplink to the navigator.
 * `createIntent` is the entry point and checks the message template before the activity starts.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminderv2

import android.content.Context
import android.content.Intent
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

class AccountActivationReminderV2FullscreenActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: AccountActivationReminderV2FullscreenViewModel.Factory

    @Inject
    lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.Factory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * Built on first read. `AbstractSavedStateViewModelFactory` seeds the `SavedStateHandle` with
     * `intent.extras`, so the handle holds the message that `createIntent` stored. The provider
     * returns the same instance across configuration changes.
     */
    private val viewModel: AccountActivationReminderV2FullscreenViewModel by lazy {
        checkNotNull(
            ViewModelProvider(
                this,
                object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T {
                        return viewModelFactory.create(handle) as T
                    }
                },
            ).get(AccountActivationReminderV2FullscreenViewModel::class.java),
        ) { "The ViewModel cannot be provided: ${AccountActivationReminderV2FullscreenViewModel::class.java}" }.apply {
            // A model that is an `ActivityBaseViewModel` is registered as a lifecycle observer, so
            // it receives this activity's lifecycle events from then on.
            if (this is ActivityBaseViewModel<*, *>) {
                this@AccountActivationReminderV2FullscreenActivity.lifecycle.addObserver(this)
            }
        }
    }

    private val titleHeaderViewModel: LogoHeaderViewModel by lazy {
        checkNotNull(
            ViewModelProvider(
                this,
                object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T {
                        // The header always uses a transparent backdrop with a close button. These
                        // settings come from code here, not from the intent extras.
                        return titleHeaderViewModelFactory.create(
                            configuration = LogoHeaderConfiguration(
                                type = ToolbarBackdrop.Transparent,
                                displayCloseButton = true,
                            ),
                        ) as T
                    }
                },
            ).get(LogoHeaderViewModel::class.java),
        ) { "The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}" }.apply {
            if (this is ActivityBaseViewModel<*, *>) {
                this@AccountActivationReminderV2FullscreenActivity.lifecycle.addObserver(this)
            }
        }
    }

    // Creates the view models once the activity reaches ON_CREATE.
    init {
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // Reading the lazy property forces the view model to be created. Removing the
                    // observer afterwards means this runs only once, even though the observer
                    // object would otherwise stay registered.
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModel
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )

        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // In this file, the header model is only ever read here, so this observer
                        // is what creates it and attaches it to the lifecycle.
                        titleHeaderViewModel
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // `SystemBarStyle.dark(0)` uses a scrim colour of 0, which is fully transparent, with the
        // light icons of the dark style. Content can then draw behind both bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(0),
            navigationBarStyle = SystemBarStyle.dark(0),
        )
        // Must come before anything reads `viewModel` or `titleHeaderViewModel`. Their lazy
        // factories read these `lateinit` fields and would throw
        // `UninitializedPropertyAccessException` if they were not yet set.
        injectorForActivity().injectAccountActivationReminderV2(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                AccountActivationReminderV2FullscreenComponent(
                    viewModel = viewModel,
                )
            }
        }

        // Start observing view effects
        viewModel.observeViewEffectsOnActivity(this) { viewEffect ->
            if (viewEffect == NavigationEvent.CloseEvent) {
                // A close effect ends the activity. Any effect other than close or deeplink is
                // ignored.
                finish()
            } else if (viewEffect is NavigationEvent.GoToDeeplinkEvent) {
                // The deeplink's payload records the effect's `sourceName` under the key "source".
                deeplinkNavigator.handleDeeplink(
                    activity = this,
                    deeplink = Deeplink(
                        uriString = viewEffect.deeplink,
                        payload = mapOf(
                            "source" to viewEffect.sourceName,
                        ),
                    ),
                )
            }
        }
    }

    companion object {
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent {
            val intent = Intent(context, AccountActivationReminderV2FullscreenActivity::class.java)
            // Throws `IllegalStateException` if the message has the wrong template type, so a bad
            // message fails before the activity is launched.
            AccountActivationReminderV2FullscreenViewModel.putInAppMessage(intent, inAppMessage)
            return intent
        }
    }
}
