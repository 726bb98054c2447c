/*
 * Hosts the copy-bet tutorial in a dialog fragment whose view is a Compose layout. Once the view
 * exists it renders CopyBetTutorialComponent inside TacticsTheme, listens for effects from the
 * view model and calls showBottomSheet; a Dismiss effect closes the fragment.
 */
package com.jaldavex.feature.lorvilia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.databinding.ComposeLayoutBinding
import base.BaseDialogFragment
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.tactics.themes.TacticsTheme
import lorvilia.ui.getInjector

/**
 * Shows the tutorial bottom sheet; the fragment is dismissed when the view model sends Dismiss.
 */
class CopyBetTutorialDialogFragment : BaseDialogFragment() {

    /**
     * The view model receives the application context rather than the fragment's own context.
     */
    private val viewModel: CopyBetTutorialViewModel by viewModel {
        CopyBetTutorialViewModel(requireContext().applicationContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before any view exists.
        getInjector().injectCopyBet(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeLayoutBinding.inflate(inflater).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ComposeLayoutBinding.bind(view).composeView.setContent {
            TacticsTheme {
                CopyBetTutorialComponent(viewModel)
            }
        }
        viewModel.observeViewEffectsOnFragment(this) { effect ->
            when (effect) {
                CopyBetTutorialEffect.Dismiss -> dismissSafely()
            }
        }
        // Called on every view creation, so a recreated view shows the sheet again.
        viewModel.showBottomSheet()
    }

    companion object {

        fun newInstance(): CopyBetTutorialDialogFragment = CopyBetTutorialDialogFragment()
    }
}
