/*
 * Shows a dialog whose Compose content is drawn from a view model's state, and closes the dialog
 * when that view model emits a dismiss effect. The fragment is injected in onCreate, and only then
 * can the view model be built from the injected factory in onViewCreated. Each new view state
 * replaces the composition, and its dismiss callback goes back to the view model. The view model
 * answers with a Dismiss effect, which the fragment handles by calling dismissSafely.
 */
package com.jaldavex.evtavio.ui.cashout.explain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.tactics.themes.TacticsTheme
import app.databinding.ComposeLayoutBinding
import app.evtavio.di.getMyBetsInjector
import base.BaseDialogFragment
import javax.inject.Inject

class CashoutInfoDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: CashoutInfoDialogViewModel.Factory

    /**
     * The factory lambda reads the lateinit viewModelFactory, so the view model must not be
     * touched before the injection in onCreate has set it.
     */
    private val viewModel: CashoutInfoDialogViewModel by viewModel {
        viewModelFactory.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeLayoutBinding.inflate(inflater).root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must stay ahead of any use of viewModel, because onViewCreated runs after onCreate
        // and relies on the factory already being set.
        getMyBetsInjector().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ComposeLayoutBinding.bind(view)
        // Every emitted view state calls setContent again, so the whole Compose tree is rebuilt
        // from the latest state, with no diff against the previous one.
        viewModel.observeViewStatesOnFragment(this) { vs ->
            binding.composeView.setContent {
                TacticsTheme {
                    CashoutInfoDialogComponent(viewState = vs, viewModel::onDismissDialog)
                }
            }
        }
        // The dismiss round trip ends here: the component's callback calls onDismissDialog, and
        // the effect it sends closes the dialog.
        viewModel.observeViewEffectsOnFragment(this) { action ->
            when (action) {
                CashoutInfoAction.Dismiss -> dismissSafely()
            }
        }
    }

    companion object {

        fun newInstance(): CashoutInfoDialogFragment = CashoutInfoDialogFragment()
    }
}
