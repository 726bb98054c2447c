/*
 * Shows a web page inside the sport web activity, with a header and link handling chosen from the
 * intent extras. Injected factories fill the lateinit fields in onCreate. Lazy view models are
 * then built through saved-state factories that receive those extras, and init-time lifecycle
 * observers force them into existence at ON_CREATE. The page view model also serves as the web
 * view controller, decides whether navigation is blocked, and picks which URLs to intercept. The
 * web client calls checkInterceptUniversalLinks, which passes picked URLs to the deeplink
 * navigator, and the companion builders pack URL, header flag and title into the extras.
 */
package com.jaldavex.androidsportmodule.features.publicwebpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.androidsportmodule.core.webview.BaseSportWebActivity
import com.jaldavex.androidsportmodule.core.webview.SportWebClient
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.toolbar.BaseHeaderViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.deeplink.Deeplink
import app.deeplink.DeeplinkNavigator
import modules.ModuleComponentProvider
import javax.inject.Inject
import app.sport.WebViewUrl

internal class PublicWebPageActivity : BaseSportWebActivity() {
    @Inject
    internal lateinit var publicWebPageViewModelFactory: PublicWebPageViewModel.PublicWebPageEntryPoint

    @Inject
    internal lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    @Inject
    internal lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    internal lateinit var deeplinkNavigator: DeeplinkNavigator
    private var webViewLoaded: Boolean = false

    /**
     * Intent extras become the default arguments of the SavedStateHandle, so the handle given to
     * the entry point carries whatever createIntent or createIntentForUrl packed.
     * ViewModelProvider returns the stored instance when one already exists for this owner.
     */
    private val viewModel: PublicWebPageViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return publicWebPageViewModelFactory.create(handle) as T
            }
        }
        val model = ViewModelProvider(this, factory).get(PublicWebPageViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${PublicWebPageViewModel::class.java}")
        // The lazy body runs once per activity instance, so the model is added as a lifecycle
        // observer only once.
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model)
        }
        model
    }

    init {
        // Creates the view model once the activity reaches ON_CREATE, then stops listening.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * The header model is picked by the "headerTitle" extra. A non-null title, as createIntent
     * gives when headerTitle = "Help", builds a title header showing that text with a back button.
     * A null title, which createIntentForUrl always passes to buildArguments, leads to the main
     * header.
     */
    private val pageHeaderViewModel: BaseHeaderViewModel<*, *> by lazy {
        val headerTitle = intent.getStringExtra("headerTitle")
        if (headerTitle != null) {
            val titleHeaderViewModel = lazy {
                val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                        @Suppress("UNCHECKED_CAST")
                        return titleHeaderViewModelFactory.create(
                            TitleHeaderConfiguration(
                                displayTitle = true,
                                title = headerTitle,
                                leftButton = TitleHeaderConfiguration.LeftButton.BACK
                            )
                        ) as T
                    }
                }
                val model = ViewModelProvider(this, factory).get(TitleHeaderViewModel::class.java)
                    ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
                if (model is ActivityBaseViewModel<*, *>) {
                    lifecycle.addObserver(model)
                }
                model
            }
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        titleHeaderViewModel.value
                        lifecycle.removeObserver(this)
                    }
                }
            })
            // Reading the value here builds the header model on the first read of
            // pageHeaderViewModel, so the ON_CREATE observer above only forces creation if nothing
            // read it earlier.
            titleHeaderViewModel.value
        } else {
            val mainHeaderViewModel = lazy {
                val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    // The main header configuration comes from the page view model, so building
                    // this header also creates viewModel if it does not exist yet.
                    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                        @Suppress("UNCHECKED_CAST")
                        return mainHeaderViewModelFactory.create(viewModel.createHeaderViewModel()) as T
                    }
                }
                val model = ViewModelProvider(this, factory).get(MainHeaderViewModel::class.java)
                    ?: throw IllegalStateException("The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}")
                if (model is ActivityBaseViewModel<*, *>) {
                    lifecycle.addObserver(model)
                }
                model
            }
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        mainHeaderViewModel.value
                        lifecycle.removeObserver(this)
                    }
                }
            })
            mainHeaderViewModel.value
        }
    }

    override val isHeaderInitiallyHidden: Boolean = true

    // region Overrides of BaseSportWebActivity

    override val headerViewModel: BaseHeaderViewModel<*, *>
        get() = pageHeaderViewModel

    /**
     * Web view commands go to the same page view model instance that holds the saved-state
     * arguments.
     */
    override val webViewController: WebViewController
        get() = viewModel

    /**
     * checkInterceptUniversalLinks is passed as a function reference, so each URL check the client
     * makes runs against this activity's view model and navigator.
     */
    override fun createWebClient(progressBar: ProgressBar): SportWebClient {
        return UniversalLinkWebViewClient(progressBar = binding.sportWebViewLoader, ::checkInterceptUniversalLinks)
    }

    // endregion

    // region Overrides of BaseSportWebActivity

    override val isNavigationBlocked: Boolean
        get() = viewModel.isFaqPage()

    override fun onCloseStateChanged(loaded: Boolean) {
        webViewLoaded = loaded
    }

    // endregion

    private fun checkInterceptUniversalLinks(url: String): Boolean {
        // Any URL the view model does not mark as a redirect from the FAQ page returns false at
        // once, without asking the navigator.
        if (!viewModel.shouldRedirectFromFaq(url)) return false

        val deeplink = Deeplink(url)
        // The method returns whether the navigator recognises the deeplink, and it navigates only
        // in that case. A marked URL that the navigator recognises is therefore handled with this
        // activity and yields true, while an unrecognised one yields false and nothing is
        // navigated.
        return deeplinkNavigator.isHandledDeeplink(deeplink).also {
            if (it) deeplinkNavigator.handleDeeplink(this, deeplink)
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            webViewUrl: WebViewUrl?,
            showHeader: Boolean = true,
            headerTitle: String? = null,
        ): Intent = Intent(context, PublicWebPageActivity::class.java).apply {
            // The raw URL argument is null here, so the page is described only by webViewUrl.
            putExtras(PublicWebPageViewModel.buildArguments(webViewUrl, null, showHeader, headerTitle).toBundle())
        }

        fun createIntentForUrl(
            context: Context,
            url: String? = null,
            showHeader: Boolean = true,
        ): Intent = Intent(context, PublicWebPageActivity::class.java).apply {
            // The webViewUrl and the header title are both null here, so only the raw url string
            // and the header flag reach the arguments.
            putExtras(PublicWebPageViewModel.buildArguments(null, url, showHeader, null).toBundle())
        }
    }

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ModuleComponentProvider).moduleInjector.inject(this)
        // Injection runs before super.onCreate, so the lateinit factories and navigator are set
        // before the ON_CREATE observers force the lazy view models.
        super.onCreate(savedInstanceState)
    }

    // endregion
}
