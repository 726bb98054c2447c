/*
 * Hosts the no-store rating screen as a dialog whose content is a Compose tree built around the
 * view model. onCreate sets the style and runs the injector, onCreateView draws the screen, and
 * onViewCreated listens for one-shot effects. Both effects close the dialog.
 */
package com.jaldavex.rating

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseDialogFragment
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.tactics.themes.TacticsTheme
import app.rating.injectorOf
import javax.inject.Inject
import theme.ThemeStyles

class NoStoreRatingDialogFragment : BaseDialogFragment() {
    @Inject
    lateinit var viewModelFactory: NoStoreRatingViewModel.NoStoreRatingContract
    /**
     * The lazy delegate reads viewModelFactory only on first access, in onCreateView, which runs
     * after the injector call in onCreate.
     */
    private val viewModel by lazy { viewModelFactory.create() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place when the dialog is built.
        setStyle(STYLE_NO_TITLE, ThemeStyles.dialogStyle)
        super.onCreate(savedInstanceState)
        injectorOf().onRatingFeedback(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window background is cleared so only the composed content shows; the safe calls do
        // nothing when there is no dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return createComposeView {
            TacticsTheme {
                NoStoreRatingComponent(viewModel)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeViewEffectsOnFragment(this) { viewEffect ->
            when (viewEffect) {
                RatingViewEffect.Dismiss -> {
                    dismissSafely()
                }

                is RatingViewEffect.OnRating -> {
                    // The rating and comment carried by OnRating are not read here; this branch
                    // only closes the dialog.
                    dismissSafely()
                }
            }
        }
    }

    companion object {
        fun newInstance() = NoStoreRatingDialogFragment()
    }
}
