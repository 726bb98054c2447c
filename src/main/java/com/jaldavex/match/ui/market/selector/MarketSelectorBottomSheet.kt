package com.jaldavex.match.ui.market.selector

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.match.ui.market.selector.component.MarketGroupSelectorComponent
import com.jaldavex.offer.match.ui.MatchFragmentViewModel
import com.jaldavex.sdk.extension.dismissSafely
import fragment.injection.requireInjector
import theme.ThemeStyles

/**
 * The market selector sheet over the match page: one tab per market of a group, the selected one
 * checked. Written from its injector and its view model: the chosen market goes to the match
 * page's view model, which shows it in the group.
 */
internal class MarketSelectorBottomSheet : BaseDialogFragment() {

    private lateinit var viewModelFactory: MarketSelectorBottomSheetViewModel.ViewModelFactory

    fun setViewModelFactory(viewModelFactory: MarketSelectorBottomSheetViewModel.ViewModelFactory) {
        this.viewModelFactory = viewModelFactory
    }

    private val viewModel: MarketSelectorBottomSheetViewModel by viewModel { viewModelFactory.create(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, ThemeStyles.bottomSheetDialog)
        requireInjector().inject(this)
        super.onCreate(savedInstanceState)
        // The sheet's host is the match page: its view model takes the market chosen for the group.
        ViewModelProvider(requireParentFragment())[MatchFragmentViewModel::class.java].observeMarketSelector(viewModel.actionStream)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return createComposeView { MarketGroupSelectorComponent(viewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.showSheet()
        viewModel.observeViewEffectsOnFragment(this) { effect ->
            if (effect == MarketSelectorEvent.Dismiss) dismissSafely()
        }
    }

    companion object {
        const val TAG = "MarketSelectorBottomSheet"

        fun newInstance(market: MarketGroupSelectorContainer, selectedMarketId: Long) = MarketSelectorBottomSheet().apply {
            arguments = bundleOf(*MarketSelectorBottomSheetViewModel.toArguments(market, selectedMarketId).toList().toTypedArray())
        }
    }
}
