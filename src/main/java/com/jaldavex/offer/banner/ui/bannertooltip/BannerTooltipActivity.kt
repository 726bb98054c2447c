/*
 * Shows a banner tooltip web page under a header with a close icon, with BannerTooltipViewModel
 * acting as the web view controller that the base activity drives. createIntent puts the tooltip
 * URL and the tracking screen into the intent extras. Those extras seed the SavedStateHandle that
 * ViewModelProvider hands to the assisted factory. Both view models are lazy and are built from
 * injected factories, so injection has to finish before anything reads them. A lifecycle observer
 * reads each lazy value at ON_CREATE, so both view models exist from creation onward.
 */
package com.jaldavex.offer.banner.ui.bannertooltip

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
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import app.injection.offerInjector
import javax.inject.Inject

class BannerTooltipActivity : BaseSportWebActivity() {

    /**
     * Read only inside the saved-state factory below; as a lateinit field it throws if that
     * factory runs before injectBannerTooltip has filled it.
     */
    @Inject
    lateinit var viewModelFactory: BannerTooltipViewModel.ViewModelFactory

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    /**
     * Obtained through ViewModelProvider, so the instance stays in the activity's ViewModelStore
     * across configuration changes; the anonymous factory passes the provider-made
     * SavedStateHandle, seeded from intent.extras, to the assisted factory.
     */
    private val bannerTooltipViewModel: BannerTooltipViewModel by lazy {
        val viewModel: ViewModel? = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(
                this,
                intent.extras
            ) {

                // The unchecked cast holds because this provider is only ever asked for
                // BannerTooltipViewModel.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T =
                    viewModelFactory.create(handle) as T
            }
        )[BannerTooltipViewModel::class.java]
        if (viewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${BannerTooltipViewModel::class.java}")
        }
        // BannerTooltipViewModel extends ActivityBaseViewModel, so this branch always runs;
        // because the lazy body runs once per activity instance, the observer is added only once.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel as BannerTooltipViewModel
    }.also { viewModelDelegate ->
        // Creates the view model as soon as the activity is created.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Reading the value at ON_CREATE runs the lazy initializer and discards the
                // result; the observer then removes itself so it fires a single time.
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelDelegate.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Same retrieval pattern as the tooltip view model; the header gets toolbar level Level3 with
     * the CLOSE icon, and the SavedStateHandle is not used.
     */
    override val headerViewModel: MainHeaderViewModel by lazy {
        val viewModel: ViewModel? = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(
                this,
                intent.extras
            ) {

                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T =
                    mainHeaderViewModelFactory.create(
                        JaldavexToolbarConfiguration(
                            level = JaldavexToolbarConfiguration.ToolbarLevel.Level3,
                            icon = JaldavexToolbarConfiguration.ToolbarIcon.CLOSE
                        ),
                    ) as T
            }
        )[MainHeaderViewModel::class.java]
        if (viewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}")
        }
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel as MainHeaderViewModel
    }.also { viewModelDelegate ->
        // Creates the view model as soon as the activity is created.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelDelegate.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * The base activity reaches the page only through this controller, which means the tooltip
     * view model, and through it the presenter and its cookies and session state.
     */
    override val webViewController: WebViewController
        get() = bannerTooltipViewModel

    /**
     * Settings for the base activity: the header starts visible, caching is off and back
     * navigation is not overridden.
     */
    override var isHeaderInitiallyHidden: Boolean = false

    override var isCacheEnabled: Boolean = false

    override var isBackNavigationOverridden: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because the lazy view models dereference the
        // lateinit factories as soon as the base class or the ON_CREATE observers read them.
        offerInjector.injectBannerTooltip(this)
        super.onCreate(savedInstanceState)
    }

    companion object {

        /**
         * The argument map's keys are the ones BannerTooltipViewModel reads from its
         * SavedStateHandle; a null trackingScreen is stored as a null extra, and screen tracking
         * is then skipped.
         */
        fun createIntent(context: Context, tooltipUrl: String, trackingScreen: String?): Intent =
            Intent(context, BannerTooltipActivity::class.java).putExtras(
                BannerTooltipViewModel.createArguments(tooltipUrl, trackingScreen).toBundle()
            )
    }
}
