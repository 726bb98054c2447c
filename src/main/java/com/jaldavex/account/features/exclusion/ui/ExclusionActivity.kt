/*
 * Hosts the exclusion screen: it injects its factories, builds three saved-state view models from
 * the launch extras, renders the Compose exclusion component, and routes the component's effects
 * either to navigation or to closing the screen. The exclusion view model is created with the
 * title header view model passed in, so reading it also creates that one. Each view model is
 * created lazily, but each is also forced into existence on the ON_CREATE lifecycle event.
 * Injection must run before any lazy view model is read, because every factory lambda reads an
 * injected lateinit field.
 */
package com.jaldavex.account.features.exclusion.ui

import exclusion.ExclusionType
import app.account.di.accountInjector
import account.AccountNavigator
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
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindFooterNavigation
import com.jaldavex.sdk.extension.setSecureFlag
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator
import javax.inject.Inject

class ExclusionActivity : LocalizedActivity() {

    /**
     * Set by accountInjector in onCreate; it creates the exclusion view model from the saved-state
     * handle and the title header view model.
     */
    @Inject
    lateinit var viewModelFactory: ExclusionViewModel.ViewModelFactory
    /**
     * Built from a SavedStateHandle that the factory fills from intent.extras on first creation;
     * ViewModelProvider then returns the same instance across configuration changes instead of
     * calling the factory again.
     */
    private val exclusionViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this@ExclusionActivity, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                viewModelFactory.create(handle, titleHeaderViewModel) as T
        }
        val viewModel = ViewModelProvider(this, factory).get(ExclusionViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${ExclusionViewModel::class.java}")
        // Only view models of the ActivityBaseViewModel type are added as observers of this
        // activity's lifecycle; other view models get no lifecycle events from here.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { viewModelLazy ->
        // Creates the view model as soon as the activity is created.
        lifecycle.addObserver(object : LifecycleEventObserver {
            // Registered while the property initializes, so it sees ON_CREATE. Reading value
            // forces creation, and the observer then removes itself so this runs only once.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
    /**
     * Created with a default TitleHeaderConfiguration, and its handle is not passed on. Because
     * exclusionViewModel's factory reads this property, both view models exist once the exclusion
     * view model does.
     */
    private val titleHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this@ExclusionActivity, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration()
                ) as T
        }
        val viewModel = ViewModelProvider(this, factory).get(TitleHeaderViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { viewModelLazy ->
        // Creates the view model as soon as the activity is created.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    @Inject
    lateinit var footerNavigator: FooterNavigator

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterView
    /**
     * Its factory takes no arguments, so neither the extras nor the saved state reach the footer
     * view model.
     */
    private val footerViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this@ExclusionActivity, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                footerViewModelFactory.create() as T
        }
        val viewModel = ViewModelProvider(this, factory).get(FooterViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${FooterViewModel::class.java}")
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { viewModelLazy ->
        // Creates the view model as soon as the activity is created.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and before any view model is read, because the lazy
        // factories read injected lateinit fields, which throw if still unset.
        accountInjector().inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                ExclusionComponent(
                    viewModel = exclusionViewModel
                )
            }
        }
        // A chosen reason opens its temporary exclusion screen; Retry and Confirm close this screen.
        exclusionViewModel.observeViewEffectsOnActivity(this, onEffectSent = { effect ->
            when (effect) {
                is ExclusionEffect.SelfExclusionReasonSelected -> accountNavigator.openTemporarySelfExclusion(this, effect.exclusionReason)
                is ExclusionEffect.AccountClosureReasonSelected -> accountNavigator.openTemporaryAccountClosure(this, effect.exclusionReason)
                is ExclusionEffect.Retry, is ExclusionEffect.Confirm -> finish()
            }
        })
        setSecureFlag()
        // Reading footerViewModel here creates it if the ON_CREATE observer has not already done
        // so, then binds its navigation to footerNavigator.
        footerViewModel.bindFooterNavigation(this, footerNavigator)
    }

    companion object {
        /**
         * The extras built from exclusionType become intent.extras, which each saved-state factory
         * above uses as the default arguments for its SavedStateHandle.
         */
        fun createIntent(
            context: Context,
            exclusionType: ExclusionType
        ): Intent {
            return Intent(context, ExclusionActivity::class.java)
                .putExtras(ExclusionViewModel.createArguments(exclusionType).toBundle())
        }
    }
}
