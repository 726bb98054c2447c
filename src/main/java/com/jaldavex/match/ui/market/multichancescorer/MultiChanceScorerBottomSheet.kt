package com.jaldavex.match.ui.market.multichancescorer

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
import com.jaldavex.offer.match.ui.MatchFragmentViewModel
import com.jaldavex.sdk.extension.dismissSafely
import fragment.injection.requireInjector
import theme.ThemeStyles

/**
 * The multi chance scorer sheet over the match page: the players of one market, a combination to
 * pick and to add to the slip. Written from its injector and its view model: the players and odds
 * come from the match page's relay, the confirmed combination goes back to the match page.
 */
internal class MultiChanceScorerBottomSheet : BaseDialogFragment() {

    private lateinit var viewModelFactory: MultiChanceScorerViewModel.Factory

    fun setViewModelFactory(viewModelFactory: MultiChanceScorerViewModel.Factory) {
        this.viewModelFactory = viewModelFactory
    }

    private val viewModel: MultiChanceScorerViewModel by viewModel { viewModelFactory.create(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, ThemeStyles.bottomSheetDialog)
        requireInjector().inject(this)
        super.onCreate(savedInstanceState)
        // The match page's view model (the sheet's host is the match page): its players and odds
        // in, the confirmed combination out. Set before the view starts, when the sheet reads them.
        val matchViewModel = ViewModelProvider(requireParentFragment())[MatchFragmentViewModel::class.java]
        viewModel.setPendingSubject(matchViewModel.eventSubjectRelay)
        matchViewModel.observeSelection(viewModel.selectionEvents)
        viewLifecycleOwnerLiveData.observe(this) { it.lifecycle.addObserver(viewModel) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return createComposeView { MultiChanceScorerComponent(viewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.showLoading()
        viewModel.observeViewEffectsOnFragment(this) { effect ->
            if (effect == MultiChanceScorerEvent.Dismiss) dismissSafely()
        }
    }

    companion object {
        const val TAG = "MultiChanceScorerBottomSheet"

        fun newInstance(marketId: Long, marketName: String, countPlayersToSelect: Int) = MultiChanceScorerBottomSheet().apply {
            arguments = bundleOf(*MultiChanceScorerViewModel.createArguments(marketId, marketName, countPlayersToSelect).toList().toTypedArray())
        }
    }
}
