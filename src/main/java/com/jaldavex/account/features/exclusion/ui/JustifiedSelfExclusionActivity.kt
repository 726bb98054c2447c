/*
 * Hosts a screen that renders JustifiedSelfExclusionComponent and turns its view model's effects
 * into actions: opening a URL, opening temporary self-exclusion with the chosen reason, or
 * closing. Each of the three view models comes from savedStateViewModel, which builds it through
 * an injected factory. The factories must therefore be injected before anything reads those view
 * models. The footer view model is bound to footer navigation once the content and effect observer
 * are set up.
 */
package com.jaldavex.account.features.exclusion.ui

import account.AccountNavigator
import resources.StringIds
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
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
import com.jaldavex.sdk.extension.ensureNotNull
import com.jaldavex.sdk.extension.openUrl
import com.jaldavex.sdk.extension.setSecureFlag
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.ToolbarBackground
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator
import javax.inject.Inject
import app.account.di.accountInjector

class JustifiedSelfExclusionActivity : LocalizedActivity() {

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var viewModelFactory: JustifiedSelfExclusionViewModel.Factory

    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var footerNavigator: FooterNavigator

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterView

    /**
     * Built lazily, but forced by the ON_CREATE observer in savedStateViewModel, or earlier by its
     * first read inside setContent.
     */
    private val viewModel by savedStateViewModel<JustifiedSelfExclusionViewModel> {
        viewModelFactory.create()
    }

    /**
     * The title is resolved inside the lazy block, so getString runs only when the view model is
     * first built, after the activity has a context.
     */
    private val titleHeaderViewModel by savedStateViewModel<TitleHeaderViewModel> {
        val configuration = TitleHeaderConfiguration(
            title = getString(StringIds.justifiedSelfExclusionTitle),
            type = ToolbarBackground.Transparent,
            leftButton = TitleHeaderConfiguration.LeftButton.BACK
        )
        titleHeaderViewModelFactory.create(configuration)
    }

    private val footerViewModel by savedStateViewModel<FooterViewModel> {
        footerViewModelFactory.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate and setContent because reading any of the lazy view
        // models calls an injected lateinit factory, which would throw if not yet set.
        accountInjector().inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                JustifiedSelfExclusionComponent(viewModel = viewModel)
            }
        }
        // Each effect kind maps to exactly one action; NoneAction finishes the activity instead of
        // navigating.
        viewModel.observeViewEffectsOnActivity(this@JustifiedSelfExclusionActivity) { effect ->
            when (effect) {
                is ExclusionAction.ShowMessageAction -> {
                    openUrl(effect.url).ensureNotNull()
                }
                is ExclusionAction.OpenReasonAction -> {
                    // The reason chosen on this screen is passed on to the temporary
                    // self-exclusion flow.
                    accountNavigator.openTemporarySelfExclusion(this, effect.reason)
                }
                is ExclusionAction.NoneAction -> {
                    finish()
                }
            }
        }
        setSecureFlag()
        footerViewModel.bindFooterNavigation(activity = this, footerNavigator = footerNavigator)
    }

    companion object {

        /**
         * The intent carries no extras, so the saved-state factory here is seeded with null
         * defaults unless a caller adds some.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, JustifiedSelfExclusionActivity::class.java)
        }
    }
}

/**
 * Lazily provides a view model built by [createViewModel] through a saved-state factory seeded with the
 * intent extras. The instance is created once the activity reaches ON_CREATE, and an
 * [ActivityBaseViewModel] is registered as an observer of the activity lifecycle.
 */
private inline fun <reified VM : ViewModel> FragmentActivity.savedStateViewModel(
    crossinline createViewModel: () -> VM,
): Lazy<VM> {
    val activity = this
    val lazyViewModel = lazy {
        // The SavedStateHandle passed to create is ignored; the view model gets only what
        // createViewModel captures.
        val factory = object : AbstractSavedStateViewModelFactory(activity, activity.intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // The cast holds because the provider below asks for VM::class.java.
                @Suppress("UNCHECKED_CAST")
                return createViewModel() as T
            }
        }
        // The provider keys instances by class in the activity's ViewModelStore, so after a
        // configuration change the stored instance is reused and createViewModel is not called
        // again.
        val viewModel = ViewModelProvider(activity, factory)[VM::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${VM::class.java}" }
        if (viewModel is ActivityBaseViewModel<*, *>) {
            // Registered against this activity instance's lifecycle.
            activity.lifecycle.addObserver(viewModel)
        }
        viewModel
    }
    // Forces creation at ON_CREATE even if nothing has read the view model yet, then removes
    // itself so it fires once.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                lazyViewModel.value
                activity.lifecycle.removeObserver(this)
            }
        }
    })
    return lazyViewModel
}
