/*
 * Admin screen: onCreate injects the factories and navigator, shows AdminComponent inside
 * TacticsTheme, and turns each AdminAction effect from AdminViewModel into an activity-side
 * reaction. Both view models are built lazily through ViewModelProvider with factories that read
 * the injected fields, so injection must happen before either lazy value is first read. Two init
 * blocks register one-shot ON_CREATE observers that force those lazy values, so both view models
 * exist once creation has run.
 */
package com.jaldavex.admin.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.admin.ui.data.AdminAction
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.sdk.extension.setSecureFlag
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.admin.di.getAdminInjector
import javax.inject.Inject
import navigation.Navigator

class AdminActivity : LocalizedActivity() {

    companion object {
        /**
         * The intent carries no extras, so the saved-state factories below get a null default-args
         * bundle when the screen is started this way.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, AdminActivity::class.java)
        }
    }

    /**
     * Set by the inject call in onCreate; it is lateinit, so reading it before then throws.
     */
    @Inject
    lateinit var viewModelFactory: AdminViewModel.Factory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var navigator: Navigator

    /**
     * ViewModelProvider keeps one instance per class in the activity's store, so after a
     * recreation the factory is skipped and the retained view model is returned.
     */
    private val adminViewModel: AdminViewModel by lazy {
        val args = intent.extras
        (ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, args) {
            // The key and saved-state handle are ignored, and the whole instance comes from the
            // injected factory. The unchecked cast is only checked where get hands the result back
            // as AdminViewModel.
            override fun <T : ViewModel> create(
                key: String, modelClass: Class<T>, handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.get() as T
            }
        }).get<AdminViewModel>(AdminViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${AdminViewModel::class.java}")).also {
            // Because this lazy value belongs to each activity instance, every recreated activity
            // registers the retained view model as an observer again.
            if (it is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(it)
            }
        }
    }

    init {
        // Creates the view model as soon as the activity is created.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading the property runs the lazy initializer. The observer then removes
                    // itself, so it does this only once.
                    adminViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val titleHeaderViewModelLazy by lazy {
        val args = intent.extras
        (ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, args) {
            override fun <T : ViewModel> create(
                key: String, modelClass: Class<T>, handle: SavedStateHandle
            ): T {
                // Builds the header from a fixed configuration that shows the title "Admin". As
                // above, the handle is not used.
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = "Admin"
                    )
                ) as T
            }
        }).get<TitleHeaderViewModel>(TitleHeaderViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")).also {
            if (it is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(it)
            }
        }
    }

    init {
        // Creates the title header view model as soon as the activity is created.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    titleHeaderViewModelLazy
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSecureFlag()
        // This call must come before the first read of adminViewModel below, because that lazy
        // factory calls viewModelFactory.
        getAdminInjector().inject(this)

        setContent {
            TacticsTheme {
                AdminComponent(viewModel = adminViewModel)
            }
        }

        // Close finishes the activity, and a tab selection shows a toast with its index. A section
        // selection passes its index to AppCompatDelegate as the default night mode, and the
        // tutorial action navigates through the injected navigator.
        adminViewModel.observeViewEffectsOnActivity(this) { action ->
            when (action) {
                is AdminAction.CloseAction -> finish()
                is AdminAction.SelectTabAction -> Toast.makeText(
                    this, "Reset ${action.index} Preferences", Toast.LENGTH_SHORT
                ).show()
                is AdminAction.SelectSectionAction -> AppCompatDelegate.setDefaultNightMode(action.index)
                is AdminAction.LaunchFirstBetTutorialAction -> navigator.navigateToFirstBetTutorial(this)
            }
        }
    }
}
