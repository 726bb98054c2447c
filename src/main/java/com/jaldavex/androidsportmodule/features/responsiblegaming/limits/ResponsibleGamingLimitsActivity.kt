/*
 * Hosts the deposit limit web page in a BaseSportWebActivity, supplying the injected
 * DepositLimitWebPageViewModel as the web view controller and a fixed level 3 toolbar as the
 * header. Injection runs in onCreate before super.onCreate. The header view model is created at
 * the latest when ON_CREATE is dispatched, which follows onCreate, so the lateinit factory is
 * already set by then. Both the controller and the header sit behind lazies, so every access
 * returns the same instance.
 */
package com.jaldavex.androidsportmodule.features.responsiblegaming.limits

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
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import modules.ModuleComponentProvider
import javax.inject.Inject

class ResponsibleGamingLimitsActivity: BaseSportWebActivity() {

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    @Inject
    lateinit var responsibleGamingDepositLimitViewModel: DepositLimitWebPageViewModel

    override val isHeaderInitiallyHidden = true

    private val webPageDelegateLazy = lazy {
        responsibleGamingDepositLimitViewModel
    }

    /**
     * The factory ignores the key and the SavedStateHandle and always builds the same toolbar.
     * ViewModelProvider calls it only when the activity's store holds no MainHeaderViewModel yet,
     * so a recreated activity gets the retained instance.
     */
    private val mainHeaderViewModelLazy: Lazy<MainHeaderViewModel> = lazy {
        // the header view model is created through a saved-state factory and follows the activity lifecycle
        val factory = object : AbstractSavedStateViewModelFactory(this@ResponsibleGamingLimitsActivity, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return mainHeaderViewModelFactory.create(
                    configuration = JaldavexToolbarConfiguration(
                        level = JaldavexToolbarConfiguration.ToolbarLevel.Level3,
                        icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                        balanceState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                        userState = JaldavexToolbarConfiguration.ElementState.SELECTED,
                        myBetsState = JaldavexToolbarConfiguration.ElementState.DISABLED
                    )
                ) as T
            }
        }
        val viewModel = ViewModelProvider(this, factory).get(MainHeaderViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}")
        // Registering the view model lets it receive this activity's lifecycle events. The lazy
        // runs once per activity instance, so a retained view model is registered again with each
        // new activity.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    /**
     * One-shot observer that forces the header view model into existence on ON_CREATE and then
     * unregisters itself.
     */
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    mainHeaderViewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override val headerViewModel: MainHeaderViewModel
        get() = mainHeaderViewModelLazy.value

    override val webViewController: WebViewController
        get() = webPageDelegateLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ModuleComponentProvider).moduleInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object IntentFactory {
        /**
         * The intent carries no extras, so the header factory above receives null default
         * arguments.
         */
        fun newIntent(context: Context) =
            Intent(context, ResponsibleGamingLimitsActivity::class.java)
    }
}
