/*
 * Shows the transactions page in a web activity with a solid title header and a back button, and
 * calls setSecureFlag after the base onCreate. onCreate injects both lateinit fields. The web
 * controller is then read lazily from the injected TransactionsViewModel. The header view model is
 * built lazily through a ViewModelProvider. An observer registered in init forces that build when
 * the lifecycle reports ON_CREATE, after injection has run.
 */
package com.jaldavex.androidsportmodule.features.transactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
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
import com.jaldavex.sdk.extension.setSecureFlag
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import com.jaldavex.toolbar.ToolbarBackground
import modules.ModuleComponentProvider
import javax.inject.Inject
import resources.R

class TransactionsActivity : BaseSportWebActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TransactionsActivity::class.java)
        }
    }

    @Inject
    lateinit var headerViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var transactionsViewModel: TransactionsViewModel

    private val showTitleHeader = true
    /**
     * showTitleHeader is a constant true, so this always tells the base class that back navigation
     * is overridden.
     */
    override val isBackNavigationOverridden get() = showTitleHeader

    /**
     * Reads the injected field only on first use, so webViewController must not be read before
     * onCreate has injected.
     */
    private val transactionsViewModelLazy: Lazy<TransactionsViewModel> = lazy {
        transactionsViewModel
    }

    private val headerViewModelLazy: Lazy<TitleHeaderViewModel> =
            lazy(HeaderViewModelInitializer(this, this))

    override val headerViewModel: TitleHeaderViewModel
        get() = headerViewModelLazy.value

    override val webViewController: WebViewController
        get() = transactionsViewModelLazy.value

    init {
        // Creates the header view model once the activity is created, then stops observing.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading value runs HeaderViewModelInitializer once, and later reads of
                    // headerViewModel reuse the result.
                    headerViewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ModuleComponentProvider).moduleInjector.inject(this)
        // Injection comes first so the fields are set before the observer from init builds the
        // header. Reading an unset lateinit field throws UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
        setSecureFlag()
    }

    /**
     * Serves as the initializer of headerViewModelLazy. Both arguments are the same activity: one
     * is typed for the ViewModel APIs, the other for its injected factory.
     */
    private class HeaderViewModelInitializer(
            val owner: FragmentActivity,
            val activity: TransactionsActivity
    ) : () -> TitleHeaderViewModel {
        override fun invoke(): TitleHeaderViewModel {
            val factory = object : AbstractSavedStateViewModelFactory(owner, owner.intent.extras) {
                override fun <T : ViewModel> create(
                    key: String, modelClass: Class<T>, handle: SavedStateHandle
                ): T {
                    // Ignores key, modelClass and handle and always returns a
                    // TitleHeaderViewModel. The unchecked cast to T holds only because the
                    // provider asks for that class.
                    return activity.headerViewModelFactory.create(
                        TitleHeaderConfiguration(
                            type = ToolbarBackground.Solid,
                            displayTitle = true,
                            title = activity.getString(R.string.transactions_title),
                            leftButton = TitleHeaderConfiguration.LeftButton.BACK,
                        )
                    ) as T
                }
            }

            // The provider keeps the instance in the owner's store, so the factory runs only when
            // the store has none, such as on first creation and not after a configuration change.
            val viewModel: TitleHeaderViewModel = ViewModelProvider(owner, factory)[TitleHeaderViewModel::class.java]
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
            if (viewModel is ActivityBaseViewModel<*, *>) {
                // Each activity instance subscribes the view model to its own lifecycle, so the
                // view model receives that activity's events.
                owner.lifecycle.addObserver(viewModel)
            }
            return viewModel
        }
    }
}
