/*
 * Shows the suspended-odds info dialog as a Compose modal inside an inflated layout. onCreate
 * injects the view model factory, then onViewCreated subscribes to the view model's states and
 * effects. Each emitted state re-renders the modal. Both the close button and an outside dismiss
 * call onDismissDialog, whose DismissEvent effect makes the fragment dismiss itself. Because the
 * modal never dismisses directly, every close goes through the view model.
 */
package com.jaldavex.offer.tooltip.ui.suspendedodds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.databinding.ComposeLayoutBinding
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.tactics.modals.ButtonType
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.UpButtonViewState
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject
import base.BaseDialogFragment
import app.injection.offerInjector

class SuspendedOddsInfoDialogFragment : BaseDialogFragment() {

    /**
     * The factory lambda reads viewModelFactory, so the view model must not be accessed before
     * injection in onCreate.
     */
    private val viewModel: SuspendedOddsInfoDialogViewModel by viewModel { viewModelFactory.create() }

    @Inject lateinit var viewModelFactory: SuspendedOddsInfoDialogViewModel.ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory and must run before any access to viewModel.
        offerInjector.injectSuspendedOddsInfoDialog(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeLayoutBinding.inflate(inflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new state replaces the whole Compose content of the bound view.
        viewModel.observeViewStatesOnFragment(this) { viewState ->
            ComposeLayoutBinding.bind(view).composeView.setContent {
                TacticsTheme {
                    // The cast throws if the view model ever emits another state type.
                    SuspendedOddsModal(viewState = viewState as SuspendedOddsViewState)
                }
            }
        }
        viewModel.observeViewEffectsOnFragment(this) {
            // Dismisses only on DismissEvent.
            if (it == DialogEvent.DismissEvent) dismissSafely()
        }
    }

    @Composable
    fun SuspendedOddsModal(viewState: SuspendedOddsViewState) {
        // Outside dismissal and the single tertiary button share one handler, so both close the
        // dialog the same way.
        BasicModal(
            titleText = viewState.title,
            contentText = AnnotatedString(viewState.body),
            onDismissRequest = viewModel::onDismissDialog,
            upButtonViewState = UpButtonViewState(
                type = ButtonType.TERTIARY,
                buttonViewState = viewState.buttonLabel.let {
                    ButtonViewState(
                        text = it,
                        onClick = viewModel::onDismissDialog
                    )
                }
            )
        )
    }

    companion object {
        fun newInstance() = SuspendedOddsInfoDialogFragment()
    }
}
