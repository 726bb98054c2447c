/*
 * Hosts the end screen of an exclusion flow. The launcher packs an exclusion type and a
 * reactivation date into the intent extras, and the saved-state factory hands these to the view
 * model as its SavedStateHandle. onCreate injects dependencies first, then renders the Compose
 * component bound to the view model. It turns the view model's effects into either finishing the
 * activity or opening responsible gaming through the navigator.
 */
package com.jaldavex.account.features.exclusion.ui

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
import com.jaldavex.sdk.extension.setSecureFlag
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import exclusion.ExclusionType
import javax.inject.Inject
import account.AccountNavigator
import app.account.di.accountInjector

class ExclusionEndOfFlowActivity : LocalizedActivity() {
    @Inject
    lateinit var navigator: AccountNavigator

    @Inject
    lateinit var viewModelFactory: ExclusionEndOfFlowViewModel.ViewModelFactory

    /**
     * Built on first access. The anonymous factory passes the intent extras as defaults for the
     * SavedStateHandle and defers to the injected assisted factory, so viewModelFactory must
     * already be injected by then or the lateinit access throws.
     */
    private val viewModel: ExclusionEndOfFlowViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        val model: ViewModel = ViewModelProvider(this, factory)[ExclusionEndOfFlowViewModel::class.java]
            ?: throw IllegalStateException(
                "The ViewModel cannot be provided: ${ExclusionEndOfFlowViewModel::class.java}"
            )
        // Base view models are also attached to this activity's lifecycle, once per lazy
        // initialisation.
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model as ExclusionEndOfFlowViewModel
    }

    init {
        // Creates the view model once the activity reaches ON_CREATE
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    this@ExclusionEndOfFlowActivity.lifecycle.removeObserver(this)
                }
            }
        })
    }

    companion object Launcher {
        /**
         * Extras come from buildArgs, so the keys match the ones the view model reads back.
         * Launching this activity without them makes the view model's non-null reads fail.
         */
        fun createIntent(
            context: Context,
            exclusionType: ExclusionType,
            reactivationDate: String
        ) = Intent(context, ExclusionEndOfFlowActivity::class.java).apply {
            putExtras(
                ExclusionEndOfFlowViewModel.buildArgs(
                    exclusionType,
                    reactivationDate
                ).toBundle()
            )
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Must run before any viewModel access below, because the lazy factory needs the injected
        // viewModelFactory.
        accountInjector().inject(this)

        setContent {
            TacticsTheme {
                ExclusionEndOfFlowComponent(
                    viewModel = viewModel
                )
            }
        }

        viewModel.observeViewEffectsOnActivity(this) { effect ->
            when (effect) {
                is ExclusionEndOfFlowEffect.Finish -> {
                    finish()
                }
                is ExclusionEndOfFlowEffect.Navigate -> {
                    // Navigate opens responsible gaming without finishing this activity; only
                    // Finish closes it.
                    navigator.openResponsibleGaming(this)
                }
            }
        }
        setSecureFlag()
    }
}
