/*
 * Hosts a web page on top of BaseSportWebActivity, with two view models: one drives the toolbar,
 * and the other drives the page and also acts as its WebViewController. Both are created lazily
 * through ViewModelProvider with anonymous saved-state factories that hand off to injected
 * factories. A stored instance is therefore reused after recreation, and the injected factory is
 * called only when none exists. onCreate must inject before calling super.onCreate, because every
 * later read of either lazy property dereferences the lateinit factories.
 */
package com.jaldavex.androidsportmodule.features.main.moregame

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.androidsportmodule.core.webview.BaseSportWebActivity
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import modules.ModuleComponentProvider
import javax.inject.Inject

class MoreGameActivity : BaseSportWebActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, so intent.extras is null and both factories
         * below get no default arguments when the activity is started this way.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, MoreGameActivity::class.java)
        }
    }

    @Inject
    lateinit var viewModelFactory: MoreGameViewModel.MoreGameViewModelFactory
    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    /**
     * Scoped to this activity's ViewModelStore, so after a configuration change the stored
     * instance is returned and the toolbar configuration below is not rebuilt.
     */
    private val mainHeaderViewModel: MainHeaderViewModel
        by lazy {
            val factory = object : AbstractSavedStateViewModelFactory(this@MoreGameActivity, intent.extras) {
                // Ignores key, modelClass and handle and returns the injected factory's result
                // cast to T; the cast holds because the only request made is for
                // MainHeaderViewModel.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // Level3 toolbar with a back icon, balance enabled, user element selected and
                    // my-bets disabled.
                    @Suppress("UNCHECKED_CAST")
                    return mainHeaderViewModelFactory.create(
                        JaldavexToolbarConfiguration(
                            JaldavexToolbarConfiguration.ToolbarLevel.Level3,
                            icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                            balanceState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                            userState = JaldavexToolbarConfiguration.ElementState.SELECTED,
                            myBetsState = JaldavexToolbarConfiguration.ElementState.DISABLED
                        )
                    ) as T
                }
            }
            val viewModel: ViewModel? =
                ViewModelProvider(this@MoreGameActivity, factory).get(MainHeaderViewModel::class.java)
            checkNotNull(viewModel) { "The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}" }
            // Only ActivityBaseViewModel instances are attached as lifecycle observers; since lazy
            // runs once per activity, a retained view model is added once to each new activity's
            // lifecycle.
            if (viewModel is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(viewModel)
            }
            viewModel as MainHeaderViewModel
        }

    init {
        // Creates the header view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading the property is enough to run the lazy initializer; the value itself
                    // is discarded.
                    mainHeaderViewModel
                    // Detaches after the first ON_CREATE, so the forced creation happens once per
                    // activity instance.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override val isBackNavigationOverridden = true

    private val moreGameViewModel: MoreGameViewModel
            by lazy {
                // Same pattern as the header factory, except that the injected create takes no
                // arguments and the saved-state handle is not passed on.
                val factory = object : AbstractSavedStateViewModelFactory(this@MoreGameActivity, intent.extras) {
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle
                    ): T {
                        @Suppress("UNCHECKED_CAST")
                        return viewModelFactory.create() as T
                    }
                }
                val viewModel: ViewModel? =
                    ViewModelProvider(this@MoreGameActivity, factory).get(MoreGameViewModel::class.java)
                checkNotNull(viewModel) { "The ViewModel cannot be provided: ${MoreGameViewModel::class.java}" }
                if (viewModel is ActivityBaseViewModel<*, *>) {
                    lifecycle.addObserver(viewModel)
                }
                viewModel as MoreGameViewModel
            }

    init {
        // Creates the page view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    moreGameViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Each read goes through the lazy property, so a read before ON_CREATE creates the header view
     * model early and still needs the injected factory.
     */
    override val headerViewModel: MainHeaderViewModel
        get() = mainHeaderViewModel

    /**
     * The page view model doubles as the controller, so controller calls land on MoreGameViewModel
     * and, through it, on its presenter.
     */
    override val webViewController: WebViewController
        get() = moreGameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ModuleComponentProvider).moduleInjector.inject(this)
        // Runs after injection: if anything during super.onCreate reads headerViewModel or
        // webViewController, the lazy initializers run there, and an unset lateinit factory would
        // throw.
        super.onCreate(savedInstanceState)
    }

}
