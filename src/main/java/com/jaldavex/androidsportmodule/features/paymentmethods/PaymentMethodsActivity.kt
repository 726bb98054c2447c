/*
 * Hosts the payment methods web page inside the shared web activity, with a title header that
 * shows a back button. Dependencies are injected at the start of onCreate, before the base class
 * runs. The header view model is built lazily and forced once by a lifecycle observer when
 * ON_CREATE arrives. The web view controller is simply the injected PaymentMethodsViewModel, and
 * both reach the base class through the overridden headerViewModel and webViewController
 * properties.
 */
package com.jaldavex.androidsportmodule.features.paymentmethods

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
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import modules.ModuleComponentProvider
import resources.StringIds
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.androidsportmodule.core.webview.BaseSportWebActivity
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.sdk.extension.setSecureFlag
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import javax.inject.Inject

class PaymentMethodsActivity : BaseSportWebActivity() {

    /**
     * Never changes, so isBackNavigationOverridden always reports true.
     */
    private val titleHeaderVisible: Boolean = true

    @Inject
    lateinit var headerViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var paymentMethodsViewModel: PaymentMethodsViewModel

    /**
     * Reading this before injection has run throws, because it only returns the lateinit field.
     */
    private val paymentMethodsViewModelLazy: Lazy<PaymentMethodsViewModel> = lazy {
        paymentMethodsViewModel
    }
    private val titleHeaderViewModelLazy: Lazy<TitleHeaderViewModel> = lazy {
        // The intent extras serve as default arguments, while the key and SavedStateHandle are
        // ignored. The header always gets the payment methods title and a back button on the left.
        val factory = object : AbstractSavedStateViewModelFactory(this, this.intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return headerViewModelFactory.create(
                    TitleHeaderConfiguration(
                        title = getString(StringIds.paymentMethodsTitle),
                        displayLeftButton = true,
                        leftButton = TitleHeaderConfiguration.LeftButton.BACK
                    )
                ) as T
            }
        }
        val viewModel = ViewModelProvider(this, factory)[TitleHeaderViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
        // Only ActivityBaseViewModel instances are registered as observers of the activity
        // lifecycle.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    override val isBackNavigationOverridden: Boolean
        get() = titleHeaderVisible

    init {
        // Creates the header view model once the activity reaches ON_CREATE, then stops observing
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // Reading value runs the lazy block. headerViewModelFactory is already set
                        // at this point because injection happens at the top of onCreate.
                        titleHeaderViewModelLazy.value
                        // Removing the observer keeps this a one-time step, so later lifecycle
                        // events are ignored.
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }

    override val headerViewModel: TitleHeaderViewModel
        get() = titleHeaderViewModelLazy.value

    override val webViewController: WebViewController
        get() = paymentMethodsViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ModuleComponentProvider).moduleInjector.inject(this)
        super.onCreate(savedInstanceState)
        setSecureFlag()
    }

    companion object IntentFactory {
        /**
         * Builds an explicit intent with no extras, so the header factory gets no default
         * arguments unless the caller adds some.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PaymentMethodsActivity::class.java)
        }
    }
}
