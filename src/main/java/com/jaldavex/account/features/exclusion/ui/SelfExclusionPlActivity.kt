/*
 * Hosts the self-exclusion screen. It renders SelfExclusionPlComponent inside TacticsTheme and
 * turns the screen view model's effects into navigation. Three view models (footer, self-exclusion
 * and title header) are each built lazily by a ViewModelProvider whose saved-state factory hands
 * off to an injected factory. Each one is forced into existence on ON_CREATE by a one-shot
 * lifecycle observer. Injection runs first in onCreate, so the injected factories are set before
 * any lazy property reads them.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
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
import com.jaldavex.sdk.extension.setSecureFlag
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.account.di.accountInjector
import exclusion.ExclusionType
import footer.FooterNavigator
import javax.inject.Inject
import account.AccountNavigator
import resources.StringIds

class SelfExclusionPlActivity : LocalizedActivity() {

    companion object {
        /**
         * Creates intent to start SelfExclusionPlActivity
         */
        fun createIntent(context: Context): Intent {
            // The arguments built for ExclusionType.SELF_EXCLUSION become intent.extras, which
            // every factory below passes as the default arguments of its SavedStateHandle.
            return Intent(context, SelfExclusionPlActivity::class.java)
                .putExtras(ExclusionViewModel.createArguments(ExclusionType.SELF_EXCLUSION).toBundle())
        }
    }

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var viewModelFactory: SelfExclusionPlViewModel.Factory

    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var footerNavigator: FooterNavigator

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterView

    /**
     * ViewModelProvider calls the anonymous factory only when no FooterViewModel is stored for
     * this activity yet, so a recreated activity gets the stored instance back. The unchecked cast
     * to T holds because the provider only ever asks this factory for FooterViewModel.
     */
    private val footerViewModel: FooterViewModel by lazy {
        val viewModel: ViewModel? = ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                footerViewModelFactory.create() as T
        }).get(FooterViewModel::class.java)
        if (viewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${FooterViewModel::class.java}")
        }
        // A view model that is an ActivityBaseViewModel is registered on this activity's lifecycle
        // to receive its events. The lazy block runs once per activity instance, so the observer
        // is added once per instance.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel as FooterViewModel
    }

    /**
     * The same provider pattern as the footer, backed by viewModelFactory. Both the composable
     * content and the view-effect observer in onCreate read this property, and the first read
     * creates the view model.
     */
    private val selfExclusionViewModel: SelfExclusionPlViewModel by lazy {
        val viewModel: ViewModel? = ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                viewModelFactory.create() as T
        }).get(SelfExclusionPlViewModel::class.java)
        if (viewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${SelfExclusionPlViewModel::class.java}")
        }
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel as SelfExclusionPlViewModel
    }

    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        val viewModel: ViewModel? = ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            // The title string is resolved through getString only when a new TitleHeaderViewModel
            // is created. A stored instance keeps the title it was built with.
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = getString(StringIds.selfExclusionTitle),
                        leftButton = TitleHeaderConfiguration.LeftButton.BACK
                    )
                ) as T
        }).get(TitleHeaderViewModel::class.java)
        if (viewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
        }
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel as TitleHeaderViewModel
    }

    // Each view model is created eagerly on ON_CREATE, after which its observer detaches itself.
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    footerViewModel
                    // The observer detaches after the first ON_CREATE, so later lifecycle events
                    // do nothing. A repeated read would also be harmless, because the lazy value
                    // is already cached.
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    selfExclusionViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // The bare read only triggers the lazy initializer, and the suppression
                    // silences the unused-expression warning.
                    @Suppress("UNUSED_EXPRESSION")
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must precede super.onCreate and every view-model access, because the lazy
        // initializers dereference the lateinit factories and would throw if they were not yet
        // injected.
        accountInjector().inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                SelfExclusionPlComponent(selfExclusionViewModel)
            }
        }

        // Close finishes the activity, and a chosen reason opens the temporary self-exclusion
        // through the account navigator.
        selfExclusionViewModel.observeViewEffectsOnActivity(this) { viewEffect ->
            when (viewEffect) {
                is SelfExclusionPlEvent.Close -> finish()
                is SelfExclusionPlEvent.ReasonSelected -> accountNavigator.openTemporarySelfExclusion(this, viewEffect.exclusionReason)
            }
        }

        setSecureFlag()

        // Bound last, after the content and effect observers are set up, connecting the footer
        // view model to footerNavigator with this activity as the host.
        footerViewModel.bindFooterNavigation(this, footerNavigator)
    }
}
