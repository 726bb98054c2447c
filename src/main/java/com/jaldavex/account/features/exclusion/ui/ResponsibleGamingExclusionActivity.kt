/*
 * Hosts a Compose screen of exclusion options and connects it to three view models and two
 * navigators. Dagger injection at the start of onCreate fills the factory fields. Each view model
 * is then built lazily by a ViewModelProvider whose factory calls the matching injected factory.
 * The exclusion view model needs the title header view model, so the header is created first and
 * passed in. The activity renders the component, turns each effect from the exclusion view model
 * into finish or an AccountNavigator call, and binds the footer to FooterNavigator.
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
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindFooterNavigation
import com.jaldavex.sdk.extension.setSecureFlag
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator
import javax.inject.Inject
import account.AccountNavigator
import app.account.di.accountInjector

class ResponsibleGamingExclusionActivity : LocalizedActivity() {

    /**
     * ViewModelProvider returns the instance already held in this activity's store when there is
     * one, so the anonymous factory runs only once and a retained view model survives recreation.
     * The factory ignores key, class and handle and always builds from viewModelFactory, and
     * reading titleHeaderViewModel there forces that lazy property first.
     */
    private val viewModel: ResponsibleGamingExclusionViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ) = viewModelFactory.create(titleHeaderViewModel) as T
            },
        )[ResponsibleGamingExclusionViewModel::class.java]
            .also { viewModelObserver ->
                checkNotNull(viewModelObserver) {
                    "The ViewModel cannot be provided: ${ResponsibleGamingExclusionViewModel::class.java}"
                }
                val model: ViewModel = viewModelObserver
                // Base view models are added as observers of this activity's lifecycle once per
                // activity instance, because the lazy block runs once. After recreation a retained
                // instance is added to the new lifecycle.
                if (model is ActivityBaseViewModel<*, *>) {
                    lifecycle.addObserver(model as LifecycleObserver)
                }
            }
    }

    /**
     * Built with an empty TitleHeaderConfiguration. The exclusion view model's init later sets the
     * title, its visibility and the back button through setConfiguration.
     */
    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ) = titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration()
                ) as T
            },
        )[TitleHeaderViewModel::class.java]
            .also { titleHeaderViewModel ->
                checkNotNull(titleHeaderViewModel) {
                    "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}"
                }
                val model: ViewModel = titleHeaderViewModel
                if (model is ActivityBaseViewModel<*, *>) {
                    lifecycle.addObserver(model as LifecycleObserver)
                }
            }
    }

    /**
     * The footer factory takes no arguments. This property is read at the latest when onCreate
     * binds footer navigation, after injection.
     */
    private val footerViewModel: FooterViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = footerViewModelFactory.create() as T
            },
        )[FooterViewModel::class.java]
            .also { footerViewModel ->
                checkNotNull(footerViewModel) {
                    "The ViewModel cannot be provided: ${FooterViewModel::class.java}"
                }
                val model: ViewModel = footerViewModel
                if (model is ActivityBaseViewModel<*, *>) {
                    lifecycle.addObserver(model as LifecycleObserver)
                }
            }
    }

    init {
        // Each view model is created as soon as the activity reaches ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            // Other events are ignored. The observer removes itself after its first ON_CREATE, so
            // the property is read one time, and reading a lazy property that is already
            // initialized has no further effect.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    footerViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * These lateinit fields are set by accountInjector().inject(this). Reading one earlier, for
     * example by touching a lazy view model before injection, throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ResponsibleGamingExclusionViewModel.Factory

    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var footerNavigator: FooterNavigator

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any view model is read, because every lazy factory
        // above uses an injected field.
        accountInjector().inject(this)

        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                ResponsibleGamingExclusionComponent(viewModel)
            }
        }

        // Close comes from onBack and ends the activity. External and Poland come from option 0
        // and depend on the view model's TelroTra value. Support comes from option 1.
        viewModel.observeViewEffectsOnActivity(this) { effect ->
            when (effect) {
                is ExclusionEffect.Close -> finish()
                is ExclusionEffect.External -> accountNavigator.openExternal(this)
                is ExclusionEffect.Poland -> accountNavigator.openSelfExclusionPl(this)
                is ExclusionEffect.Support -> accountNavigator.openSupport(this)
            }
        }

        setSecureFlag()
        // Footer navigation events are routed through footerNavigator with this activity.
        footerViewModel.bindFooterNavigation(this, footerNavigator)
    }

    companion object {
        /**
         * The intent carries no extras, so the factories above get null default arguments when the
         * screen is started this way.
         */
        fun newIntent(
            context: Context,
        ) = Intent(context, ResponsibleGamingExclusionActivity::class.java)
    }
}
