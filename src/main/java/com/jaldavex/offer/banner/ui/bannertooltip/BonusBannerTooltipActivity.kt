/*
 * Shows the bonus banner tooltip web page under the same Level3 header with a close icon. The web
 * view controller is a BonusBannerTooltipViewModel injected straight into a field, not one
 * obtained from ViewModelProvider. Because createIntent adds no extras, everything that view model
 * needs must come from injection. Injection runs before super.onCreate, since both the lazy header
 * and the controller getter depend on injected fields.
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
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import app.injection.offerInjector
import javax.inject.Inject

class BonusBannerTooltipActivity : BaseSportWebActivity() {

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    /**
     * Not obtained from ViewModelProvider, so this class neither registers it as a lifecycle
     * observer nor keeps it in the activity's ViewModelStore.
     */
    @Inject
    lateinit var bonusBannerTooltipViewModel: BonusBannerTooltipViewModel

    /**
     * The header view model is obtained through ViewModelProvider with toolbar level Level3 and
     * the CLOSE icon; the SavedStateHandle passed to create is ignored.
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
                // Reading the value forces the lazy header to be built at ON_CREATE; the observer
                // then removes itself so this happens once.
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelDelegate.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Returns the injected field, so any read before injectBonusBannerTooltip runs throws
     * UninitializedPropertyAccessException.
     */
    override val webViewController: WebViewController
        get() = bonusBannerTooltipViewModel

    override var isHeaderInitiallyHidden: Boolean = false

    override var isCacheEnabled: Boolean = false

    override var isBackNavigationOverridden: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both injected fields must be set before the base class can reach headerViewModel or
        // webViewController.
        offerInjector.injectBonusBannerTooltip(this)
        super.onCreate(savedInstanceState)
    }

    companion object {

        /**
         * Adds no extras, so the intent carries nothing beyond the target activity.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, BonusBannerTooltipActivity::class.java)
    }
}
