/*
 * Shows the combined-info dialog as a Compose modal hosted in a dialog fragment. In onCreate the
 * fragment is injected, which must set the lateinit viewModelFactory before anything reads
 * viewModel. In onViewCreated the caller's listener is copied into the view model, and each view
 * state is then rendered as a styled message inside a modal. Both the modal's dismiss request and
 * its button call the view model, which replies with a Dismiss effect that closes the fragment.
 */
package com.jaldavex.match.ui.tooltip.mycombi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.compose.extensions.Marker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.tactics.modals.BrandModal
import com.jaldavex.tactics.modals.ButtonType
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.TitleSpecs
import com.jaldavex.tactics.modals.UpButtonViewState
import com.jaldavex.tactics.themes.TacticsTheme
import app.databinding.ComposeLayoutBinding
import designsystem.R
import base.BaseDialogFragment
import match.injection.getInjectorFromFragment

class MyCombiInfoDialogFragment : BaseDialogFragment() {

    private val viewModel: MyCombiInfoDialogViewModel by viewModel { viewModelFactory.create() }

    lateinit var viewModelFactory: MyCombiInfoDialogViewModel.Factory
    /**
     * Set by the caller before the view is created; it is copied into the view model only in
     * onViewCreated, so assigning it later does not reach the view model until the view is created
     * again.
     */
    var dismissListener: MyCombiTooltipListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getInjectorFromFragment()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The binding is not stored; onViewCreated binds the returned root again to reach
        // composeView.
        return ComposeLayoutBinding.inflate(inflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ComposeLayoutBinding.bind(view)

        // Fill the view model
        viewModel.dismissListener = dismissListener

        // Observers
        viewModel.observeViewStatesOnFragment(this) { viewState ->
            with(viewState) {
                val dialogText = buildAnnotatedString {
                    // The b tag is listed twice, so bold-tagged text gets both the black colour
                    // and the bold weight; the i tag is paired with no style.
                    appendTextWithStyles(
                        message,
                        listOf(
                            Marker.TagMarker("b") to UiStyle.ColorUiStyle(
                                requireContext().getColor(
                                    R.color.bc_black
                                )
                            ),
                            Marker.TagMarker("b") to UiStyle.FontWeightUiStyle(FontWeight.Bold),
                            Marker.TagMarker("i") to null
                        )
                    )
                }
                // setContent replaces the modal on every new view state, so the latest title,
                // message and button text are always shown.
                binding.composeView.setContent {
                    TacticsTheme {
                        BrandModal(
                            titleSpecs = TitleSpecs(
                                title = titleText,
                                titleIcon = titleDrawableRes
                            ),
                            contentText = dialogText,
                            onDismissRequest = viewModel::onDismissDialog,
                            upButtonViewState = UpButtonViewState(
                                type = ButtonType.TERTIARY,
                                buttonViewState = ButtonViewState(
                                    text = buttonText,
                                    onClick = viewModel::onDismissDialog
                                )
                            )
                        )
                    }
                }
            }
        }
        // The Dismiss effect closes the fragment only after the view model has notified its
        // listener.
        viewModel.observeViewEffectsOnFragment(this) { event ->
            when (event) {
                MyCombiInfoDialogEvent.Dismiss -> dismissSafely()
            }
        }
    }

    companion object {

        /**
         * Returns a fresh fragment with no arguments, so the caller sets dismissListener on it
         * separately.
         */
        fun create(): MyCombiInfoDialogFragment {
            return MyCombiInfoDialogFragment()
        }
    }
}
