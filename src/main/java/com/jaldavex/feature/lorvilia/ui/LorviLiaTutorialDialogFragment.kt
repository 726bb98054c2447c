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
class LorviLiaTutorialDialogFragment : BaseDialogFragment() {

    private val viewModel: LorviLiaTutorialViewModel by viewModel {
        LorviLiaTutorialViewModel(requireContext().applicationContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getInjector().injectLorviLia(this)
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
                LorviLiaTutorialComponent(viewModel)
            }
        }
        viewModel.observeViewEffectsOnFragment(this) { effect ->
            when (effect) {
                LorviLiaTutorialEffect.Dismiss -> dismissSafely()
            }
        }
        viewModel.showBottomSheet()
    }

    companion object {

        fun newInstance(): LorviLiaTutorialDialogFragment = LorviLiaTutorialDialogFragment()
    }
}
