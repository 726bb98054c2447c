/*
 * Hosts the tooltip modal in a dialog fragment. It inflates a layout that holds a ComposeView,
 * receives its view model factory by injection, and builds the view model from that factory
 * through a delegate. Once the view exists, it sets the Compose content and listens for view
 * effects, closing the dialog when it receives Dismiss.
 */
package com.jaldavex.offer.banner.ui.notaxtooltipdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import base.BaseDialogFragment
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.sdk.extension.dismissSafely
import app.databinding.ComposeLayoutBinding
import app.injection.offerInjector
import javax.inject.Inject

class NoTaxBannerTooltipDialogFragment() : BaseDialogFragment() {

    lateinit var viewModelFactory: NoTaxBannerTooltipDialogViewModel.Factory
        @Inject set

    private val viewModel: NoTaxBannerTooltipDialogViewModel by viewModel { viewModelFactory.create() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        ComposeLayoutBinding.inflate(inflater).root

    /**
     * Injection runs in onCreate, before onViewCreated first reads viewModel. The delegate calls
     * viewModelFactory.create(), and reading that lateinit before it is set would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offerInjector.injectNoTaxBannerTooltipDialog(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ComposeLayoutBinding.bind(view).composeView.setContent {
            NoTaxBannerTooltipModal(viewModel = viewModel)
        }

        viewModel.observeViewEffectsOnFragment(this) { viewEffect ->
            when (viewEffect) {
                NoTaxBannerTooltipDialogEffect.Dismiss -> dismissSafely()
            }
        }
    }

    companion object {
        fun newInstance() = NoTaxBannerTooltipDialogFragment()
    }
}
