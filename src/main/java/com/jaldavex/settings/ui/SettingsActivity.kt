/*
 * Hosts the settings screen: after injection it renders the Compose content for the settings view
 * model, turns that model's view effects into platform actions, and wires the footer's navigation.
 * Three view models come from the same lazy pattern, each built by a saved-state factory that
 * hands off to an injected factory and ignores the saved-state handle. Each lazy also registers a
 * one-shot lifecycle observer that forces creation on ON_CREATE. Injection in onCreate must run
 * before any of these lazies is read, because their factories use the lateinit injected fields.
 */
package com.jaldavex.settings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindFooterNavigation
import com.jaldavex.sdk.extension.openNotificationSettings
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.settings.ui.SettingsComponent
import footer.FooterNavigator
import javax.inject.Inject
import resources.R

class SettingsActivity : LocalizedActivity() {

    companion object {
        /**
         * Explicit intent with no extras, so the saved-state factories below get null default
         * arguments unless the caller adds some.
         */
        fun createIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }

    /**
     * Set by the injector in onCreate and read only inside the settingsViewModel factory.
     */
    @Inject
    lateinit var viewModelFactory: SettingsViewModel.Coordinator

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterView

    @Inject
    lateinit var footerNavigator: FooterNavigator

    // Created lazily through a saved-state factory; the observer forces creation once ON_CREATE is dispatched.
    private val settingsViewModel: SettingsViewModel by lazy {
        // create runs only when the ViewModelProvider has no stored SettingsViewModel for this
        // activity, so a retained instance survives configuration changes without calling
        // viewModelFactory again.
        val factory = object : AbstractSavedStateViewModelFactory(this@SettingsActivity, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                // The key, class and handle passed in are ignored; the result is cast to whatever
                // T the provider asked for.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }
        val viewModel: ViewModel? = ViewModelProvider(this@SettingsActivity, factory).get(SettingsViewModel::class.java)
        if (viewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: " + SettingsViewModel::class.java)
        }
        // This runs each time the lazy is first read on a new activity instance, so even a
        // retained view model is attached to the new activity's lifecycle and gets its events.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel as SettingsViewModel
    }.also { lazyValue ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Reading value creates the view model if onCreate has not already done so; the
                // observer then unregisters itself.
                if (event == Lifecycle.Event.ON_CREATE) {
                    lazyValue.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Injection on the next lines must come before setContent and the reads below, because every
     * lazy view model factory uses injected lateinit fields, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as app.settings.SettingsComponent).settingsInjector.inject(this)
        setContent {
            TacticsTheme {
                SettingsComponent(settingsViewModel)
            }
        }

        val viewModel = settingsViewModel
        // Each effect maps to one platform action: ToggleAppTheme opens the notification settings,
        // UpdateAppTheme applies action.mode as the process-wide night mode, and ResetAppTheme
        // finishes this activity.
        viewModel.observeViewEffectsOnActivity(this) { action ->
            when (action) {
                SettingsAction.ToggleAppTheme -> this.openNotificationSettings()
                is SettingsAction.UpdateAppTheme -> AppCompatDelegate.setDefaultNightMode(action.mode)
                SettingsAction.ResetAppTheme -> finish()
            }
        }
        // This is the first read of footerViewModel, which builds it through
        // footerViewModelFactory now that injection is done.
        footerViewModel.bindFooterNavigation(this, footerNavigator)
    }

    private val footerViewModel: FooterViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this@SettingsActivity, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return footerViewModelFactory.create() as T
            }
        }
        val viewModel: ViewModel? = ViewModelProvider(this@SettingsActivity, factory).get(FooterViewModel::class.java)
        if (viewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: " + FooterViewModel::class.java)
        }
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel as FooterViewModel
    }.also { lazyValue ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lazyValue.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Nothing in onCreate reads this; the ON_CREATE observer registered below is what creates it.
     */
    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this@SettingsActivity, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                // The title is looked up inside create, so it is read from the activity's current
                // resources only when a new view model is built.
                val title = getString(R.string.settings_title)
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = title,
                        leftButton = TitleHeaderConfiguration.LeftButton.BACK
                    )
                ) as T
            }
        }
        val viewModel: ViewModel? = ViewModelProvider(this@SettingsActivity, factory).get(TitleHeaderViewModel::class.java)
        if (viewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: " + TitleHeaderViewModel::class.java)
        }
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel as TitleHeaderViewModel
    }.also { lazyValue ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lazyValue.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
}
