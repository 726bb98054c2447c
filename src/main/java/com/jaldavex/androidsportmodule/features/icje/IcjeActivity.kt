/*
 * Hosts a web page inside the shared sport web screen, under a titled header with a back button.
 * onCreate injects the fields before the superclass runs. At ON_CREATE an observer forces the lazy
 * header view model into existence, and the web view controller is the injected view model, read
 * lazily.
 */
package com.jaldavex.androidsportmodule.features.icje

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.androidsportmodule.core.webview.BaseSportWebActivity
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import modules.ModuleComponentProvider
import javax.inject.Inject
import resources.Strings

class IcjeActivity : BaseSportWebActivity() {

    companion object {
        /**
         * The intent carries no extras, so the header factory below gets null default arguments
         * when the screen is opened this way.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, IcjeActivity::class.java)
        }
    }

    @Inject
    lateinit var icjeViewModel: IcjeViewModel

    override val isHeaderInitiallyHidden = true

    @Inject
    lateinit var headerViewModelFactory: TitleHeaderViewModel.Factory

    /**
     * Read lazily because icjeViewModel is lateinit, and reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    private val webViewClientLazy = lazy { icjeViewModel }

    private val headerViewModelLazy = lazy {
        // Key and SavedStateHandle are ignored: every request yields a header with the title shown
        // and a back button, cast unchecked to the requested class.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return headerViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = getString(Strings.icjeTitle),
                        leftButton = TitleHeaderConfiguration.LeftButton.BACK
                    )
                ) as T
            }
        }
        // ViewModelProvider keeps one instance per class in this activity's store, so repeated
        // calls and configuration changes reuse the same header.
        val viewModel: TitleHeaderViewModel? = ViewModelProvider(this, factory).get(TitleHeaderViewModel::class.java)
        if (viewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
        }
        // Only header models derived from ActivityBaseViewModel get the activity's lifecycle
        // events.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }

    init {
        // Creates the header view model once the activity reaches ON_CREATE.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_CREATE -> {
                            headerViewModelLazy.value
                            // Removing the observer limits this to the first ON_CREATE.
                            lifecycle.removeObserver(this)
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    /**
     * Shares the lazy with the observer above, so both refer to one instance.
     */
    override val headerViewModel by headerViewModelLazy

    override val webViewController: WebViewController
        get() = webViewClientLazy.value

    /**
     * Ends the activity without calling the superclass back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Injection comes before super.onCreate so the lateinit fields are set before anything can
     * reach headerViewModel or webViewController.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ModuleComponentProvider).moduleInjector
            .inject(this)
        super.onCreate(savedInstanceState)
    }
}
